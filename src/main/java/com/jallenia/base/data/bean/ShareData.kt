package com.jallenia.base.data.bean

/** What is shared: title, description, link and image. */
class ShareData {
    var title: String = ""
    var description: String = ""
    var url: String = ""
    var img_url: String = ""
}
