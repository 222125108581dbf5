/*
 * Binds each StepDataBean to an item_step_data row, showing its date, its step count and how far
 * that count is from yesterday's steps.
 */
package com.jallenia.walke.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cscm.union.R
import com.jallenia.base.data.bean.StepDataBean
import app.step.StepDataManager

class StepDataAdapter protected constructor() :
    BaseQuickAdapter<StepDataBean, BaseViewHolder>(R.layout.item_step_data) {
    override fun convert(holder: BaseViewHolder, item: StepDataBean) {
        holder.setText(R.id.tv_time, item.curDate)
        holder.setText(R.id.tv_step, item.steps.toString() + "")
        // Yesterday's count comes from StepDataManager for every bound row, and the difference can
        // be negative. For example, 3000 steps against 5000 yesterday shows -2000.
        holder.setText(
            R.id.tv_time_compare_yesterday,
            (item.steps - StepDataManager.getYesterdaySteps(holder.itemView.context)).toString() + ""
        )
    }
}
