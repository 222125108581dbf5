/*
 * Draws a downward-open half ring on the view's bottom edge. It always draws the full 180° track.
 * Only when max and progress are both above zero does it add an orange arc from the left end for
 * the share progress / max, capped at the whole half.
 */
package com.jallenia.walke.view.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** Upper half ring: a grey track and, over it from the left, the share progress / max in orange. */
class HalfCircleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    var max = 100f
    var progress = 0f

    private val ring = 12 * resources.displayMetrics.density
    private val trackPaint = ringPaint("#F1E7DC")
    private val progressPaint = ringPaint("#FF8B00")
    private val oval = RectF()

    private fun ringPaint(color: String) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = Color.parseColor(color); style = Paint.Style.STROKE; strokeWidth = ring
        strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = minOf(width / 2f, height.toFloat()) - ring
        if (radius <= 0) return
        // The centre sits half a stroke above the bottom. With width 200, height 80 and density 1,
        // the radius is 68 and the centre y is 74, so the stroke's outer edge just touches the
        // top.
        oval.set(width / 2f - radius, height - radius - ring / 2, width / 2f + radius, height + radius - ring / 2)
        canvas.drawArc(oval, 180f, 180f, false, trackPaint)
        if (max > 0 && progress > 0) {
            // The progress is capped at max, so with max 100 a progress of 150 still sweeps 180°,
            // the full half.
            canvas.drawArc(oval, 180f, 180f * minOf(progress, max) / max, false, progressPaint)
        }
    }
}
