package home

import com.jallenia.base.data.bean.EarnGoldBean

/** The home page as its start-up chain updates it. */
interface TaskChainView {
    /** The distribution channel; "005" keeps the chain on the double-mode step. */
    val appType: String

    fun setDoubleLeftSeconds(seconds: Int)

    /** Shows the seven-stage row at this many barriers opened in a row. */
    fun setCurrentStage(stage: Int)

    fun update(bean: EarnGoldBean?)
}
