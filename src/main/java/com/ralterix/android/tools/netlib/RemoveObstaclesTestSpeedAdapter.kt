/*
 * Binds each speed-test result to a list row. A row shows an icon, a title, the measured delay in
 * milliseconds, and a tag whose text, text colour and outline colour come from one of six delay
 * bands. The band colours and labels are passed to the constructor and copied into private fields
 * in init, so every row of one adapter uses the same scheme. The band limits in convert match
 * those RemoveObstaclesViewModel.getResult uses to pick its config labels. Changing a limit in one
 * place but not the other makes the list and the summary disagree.
 */
package com.ralterix.android.tools.netlib

import android.widget.ImageView
import android.widget.TextView
import com.allen.library.shape.ShapeTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.android.tools.common.ext.toColor
import java.util.ArrayList

class RemoveObstaclesTestSpeedAdapter(
    layoutResId: Int = R.layout.item_remove_obstacles_test_speed,
    data: ArrayList<RemoveObstaclesTestSpeedBean>,
    mColorLevel1: Int = "#3BD021".toColor(),
    mColorLevel2: Int = "#21CC62".toColor(),
    mColorLevel3: Int = "#3085FF".toColor(),
    mColorLevel4: Int = "#FF501E".toColor(),
    mColorLevel5: Int = "#E40D0D".toColor(),
    mColorLevel6: Int = "#880E0E".toColor(),
    descLevel1: String = "很快",
    descLevel2: String = "快",
    descLevel3: String = "正常",
    descLevel4: String = "较慢",
    descLevel5: String = "慢",
    descLevel6: String = "很慢",

    )
    : BaseQuickAdapter<RemoveObstaclesTestSpeedBean, BaseViewHolder>(layoutResId, data) {
    /**
     * Band colours, fastest to slowest. Init runs after the property initializers and replaces
     * these values with the constructor arguments.
     */
    private var mColorLevel1 = "#3BD021".toColor()
    private var mColorLevel2 = "#21CC62".toColor()
    private var mColorLevel3 = "#3085FF".toColor()
    private var mColorLevel4 = "#FF501E".toColor()
    private var mColorLevel5 = "#E40D0D".toColor()
    private var mColorLevel6 = "#880E0E".toColor()

    /**
     * Band labels. Like the colours, init overwrites them with the constructor's descLevel
     * arguments, so rows show the constructor defaults, not these values.
     */
    private var mDescLevel1 = "很快"
    private var mDescLevel2 = "正常"
    private var mDescLevel3 = "较慢"
    private var mDescLevel4 = "正常"
    private var mDescLevel5 = "正常"
    private var mDescLevel6 = "正常"


    init {
        this.mColorLevel1 = mColorLevel1
        this.mColorLevel2 = mColorLevel2
        this.mColorLevel3 = mColorLevel3
        this.mColorLevel4 = mColorLevel4
        this.mColorLevel5 = mColorLevel5
        this.mColorLevel6 = mColorLevel6

        this.mDescLevel1 = descLevel1
        this.mDescLevel2 = descLevel2
        this.mDescLevel3 = descLevel3
        this.mDescLevel4 = descLevel4
        this.mDescLevel5 = descLevel5
        this.mDescLevel6 = descLevel6
    }

    /**
     * Views are looked up with getViewOrNull, so if the layout lacks one of them, that part is
     * skipped and nothing throws.
     */
    override fun convert(holder: BaseViewHolder, item: RemoveObstaclesTestSpeedBean) {
        val mustIconIv: ImageView? = holder.getViewOrNull(R.id.must_icon_iv)
        val mustTitleTv: TextView? = holder.getViewOrNull(R.id.must_title_tv)

        val mustSpeedTv: TextView? = holder.getViewOrNull(R.id.must_speed_tv)
        val tvSpeedDescStv: ShapeTextView? = holder.getViewOrNull(R.id.tv_speed_desc_stv)


        mustIconIv?.setImageResource(item.iconResId)
        mustTitleTv?.text = item.title
        // Speed is shown raw with a ms suffix. For example, 75 becomes 75ms, and the 9999 written
        // for a failed test shows as 9999ms.
        mustSpeedTv?.text = "${item.speed}" + "ms"
        // The tag's outline takes the band's colour, like its text.
        if (item.speed <= 30) {
            // Band 1 also catches zero and negative values, such as a bean not yet measured, whose
            // speed is still 0.
            tvSpeedDescStv?.setTextColor(mColorLevel1)
            tvSpeedDescStv?.let { view -> view.shapeBuilder.setShapeStrokeColor(mColorLevel1).into(view) }
            tvSpeedDescStv?.text = mDescLevel1
        } else if (item.speed in 31..50) {
            tvSpeedDescStv?.setTextColor(mColorLevel2)
            tvSpeedDescStv?.let { view -> view.shapeBuilder.setShapeStrokeColor(mColorLevel2).into(view) }
            tvSpeedDescStv?.text = mDescLevel2
        } else if (item.speed in 51..100) {
            // The ranges are closed and leave no gaps between whole numbers. For example, 75 falls
            // here in band 3.
            tvSpeedDescStv?.setTextColor(mColorLevel3)
            tvSpeedDescStv?.let { view -> view.shapeBuilder.setShapeStrokeColor(mColorLevel3).into(view) }
            tvSpeedDescStv?.text = mDescLevel3
        }  else if (item.speed in 101..200) {
            tvSpeedDescStv?.setTextColor(mColorLevel4)
            tvSpeedDescStv?.let { view -> view.shapeBuilder.setShapeStrokeColor(mColorLevel4).into(view) }
            tvSpeedDescStv?.text = mDescLevel4
        } else if (item.speed in 201..500) {
            tvSpeedDescStv?.setTextColor(mColorLevel5)
            tvSpeedDescStv?.let { view -> view.shapeBuilder.setShapeStrokeColor(mColorLevel5).into(view) }
            tvSpeedDescStv?.text = mDescLevel5
        } else {
            // Anything above 500 lands in band 6, including the 9999 stored for a failed test.
            tvSpeedDescStv?.setTextColor(mColorLevel6)
            tvSpeedDescStv?.let { view -> view.shapeBuilder.setShapeStrokeColor(mColorLevel6).into(view) }
            tvSpeedDescStv?.text = mDescLevel6
        }
    }

}
