/*
 * Binds saved Wi-Fi readings to list rows through BaseQuickAdapter, using the layout the activity
 * passes in. It writes each row's name and signal text into the row's views.
 */
package com.ralterix.android.tools.netlib

import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WifiAnalysisHistoryAdapter(@LayoutRes layoutResId:Int,data:ArrayList<WifiAnalysisHistoryBean>):BaseQuickAdapter<WifiAnalysisHistoryBean,BaseViewHolder>(layoutResId,data) {
    /**
     * Falls back to the library's default row layout.
     */
    constructor(data:ArrayList<WifiAnalysisHistoryBean>):this(R.layout.item_wifi_analysis_history,data)
    override fun convert(holder: BaseViewHolder, item: WifiAnalysisHistoryBean) {
        // `getViewOrNull` lets a custom row layout leave out either text view without crashing.
        val must_name_tv: TextView? = holder.getViewOrNull(R.id.must_name_tv)
        val must_signal_tv: TextView? = holder.getViewOrNull(R.id.must_signal_tv)
        must_name_tv?.text = item.name
        must_signal_tv?.text = item.signal
    }

}
