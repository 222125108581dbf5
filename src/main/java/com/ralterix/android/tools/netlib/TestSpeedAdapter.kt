/*
 * Binds each TestSpeedModel in the adapter's list to one row inflated from the given layout
 * (item_test_speed by default), copying the item's icon, name and speed into that row's views.
 */
package com.ralterix.android.tools.netlib

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TestSpeedAdapter(
    data: MutableList<TestSpeedModel>, layoutResId: Int = R.layout.item_test_speed
) : BaseQuickAdapter<TestSpeedModel, BaseViewHolder>(
    layoutResId,
    data
) {
    /**
     * Runs for each bound row; every view lookup uses getViewOrNull, so a layout missing an id
     * skips that field rather than failing.
     */
    override fun convert(holder: BaseViewHolder, item: TestSpeedModel) {
        holder?.getViewOrNull<ImageView>(R.id.must_icon_iv)?.run {
            // item.icon is used as a drawable resource id.
            setImageResource(item.icon)
        }
        holder?.getViewOrNull<TextView>(R.id.must_name_tv)?.run {
            text = item.name
        }
        holder?.getViewOrNull<TextView>(R.id.must_speed_tv)?.run {
            text = item.speed
        }
    }

}
