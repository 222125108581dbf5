/*
 * Binds each UpcomingFestivals item to an item_festival row. Day, month, festival name and the
 * data text are shown as given, and differDay gets the suffix 天, so "3" shows as "3天".
 */
package com.jallenia.walke.festival

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cscm.union.R

class FestivalAdapter protected constructor() :
    BaseQuickAdapter<UpcomingFestivals, BaseViewHolder>((R.layout.item_festival)) {

    override fun convert(holder: BaseViewHolder, item: UpcomingFestivals) {
        holder.setText(R.id.tv_day_of_month,item.dayOfMonth)
        holder.setText(R.id.tv_month,item.month)
        holder.setText(R.id.tv_festival,item.festival)
        holder.setText(R.id.tv_data,item.data)
        holder.setText(R.id.tv_differ_day,"${item.differDay}天")
    }
}
