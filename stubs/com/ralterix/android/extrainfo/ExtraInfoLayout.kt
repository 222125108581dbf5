/*
 * Stand-in for the extra-info block of the maker's SDK (com.ralterix.android.extrainfo), which is
 * not published: a block the maker's server fills with entries (ExtraInfoLoader). That server
 * can't be had, so the block stays empty.
 */
package com.ralterix.android.extrainfo

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class ExtraInfoLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /** One entry of the block; a tap on an entry with a link hands it to the screen. */
    class ExtraInfo(val link: String?)
}
