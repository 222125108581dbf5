package com.ralterix.android.tools.netlib

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.ArrayList

/** The fault-finding grid: icon and label of each entry (either view may be left out of a custom item layout). */
class RemoveObstaclesAdapter(layoutResId: Int, data: ArrayList<RemoveObstaclesBean>) :
    BaseQuickAdapter<RemoveObstaclesBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: RemoveObstaclesBean) {
        holder.getViewOrNull<ImageView>(R.id.must_icon_iv)?.setImageResource(item.iconResId)
        holder.getViewOrNull<TextView>(R.id.must_title_tv)?.text = item.function.functionDesc
    }
}
