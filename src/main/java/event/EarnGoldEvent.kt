package event

import com.jallenia.base.data.bean.EarnGoldBean

/** Posted on the default EventBus with fresh earn-page data for the earn tab. */
class EarnGoldEvent {
    var data: EarnGoldBean? = null
}
