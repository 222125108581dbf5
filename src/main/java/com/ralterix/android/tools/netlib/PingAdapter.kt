package com.ralterix.android.tools.netlib

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.android.tools.common.NetWorkPingBean

/**
 * ping Adapter
 */
class PingAdapter(data:MutableList<NetWorkPingBean>):BaseQuickAdapter<NetWorkPingBean,BaseViewHolder>(R.layout.item_ping,data) {
    override fun convert(holder: BaseViewHolder, item: NetWorkPingBean) {
        val netDelay = item.netDelay
        holder.getView<TextView>(R.id.tv_item_ping).text = if (netDelay>80) "80+" else netDelay.toString()
        //把80设为最大高度的最大值
        val view = holder.getView<View>(R.id.vi_item_ping)
        // Pixels per millisecond. For example, a 160px dimension gives 2, so a delay of 30 is 60px
        // tall, and a 200px dimension gives 2.5, so bars reach 200px.
        val maxValue = context.resources.getDimension(R.dimen.ping_item_hig) / 80
        val layoutParams = view.layoutParams
        // Delays of 80 and above share the full height, though the label reads "80+" only above
        // 80.
        layoutParams.height = if (netDelay>=80) (maxValue*80).toInt() else (netDelay*maxValue).toInt()
        view.layoutParams = layoutParams
    }
}
