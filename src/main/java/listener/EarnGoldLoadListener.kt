package listener

import com.jallenia.base.data.bean.EarnGoldBean

/** Receives the earn page's data (sign-in state and task lists) once it is loaded. */
fun interface EarnGoldLoadListener {
    fun onEarnGoldLoaded(bean: EarnGoldBean?)
}
