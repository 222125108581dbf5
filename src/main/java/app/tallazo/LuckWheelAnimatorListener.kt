/*
 * Animator update listener that moves the highlight around the luck wheel. It restores the cell at
 * lastSpinIndex to its normal background and #333333 text, then highlights the cell chosen by the
 * animated value. lastSpinIndex carries the position between frames.
 */
package app.tallazo

import android.animation.ValueAnimator
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.cscm.union.R
import com.jallenia.walke.ui.fragment.LuckFragment

internal class LuckWheelAnimatorListener(
    private val fragment: LuckFragment
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Int
        fragment.imageViews[fragment.lastSpinIndex].findViewById<ImageView>(R.id.iv_luck)
            .setImageResource(R.drawable.bg_luck_items)
        // 变回原来的字体颜色
        fragment.imageViews[fragment.lastSpinIndex].findViewById<TextView>(R.id.tv_des_item0)
            .setTextColor(Color.parseColor("#333333"))
        //获取第几个位置的标识
        fragment.lastSpinIndex = animatedValue % 8
        //将当前位置背景区域高亮
        fragment.imageViews[fragment.lastSpinIndex].findViewById<ImageView>(R.id.iv_luck)
            .setImageResource(R.drawable.icon_lucky_select)
        fragment.imageViews[fragment.lastSpinIndex].findViewById<TextView>(R.id.tv_des_item0)
            .setTextColor(Color.parseColor("#FFFFFF"))
    }
}
