/*
 * Draws a 270° gauge whose blue arc covers progress / max. setProgress runs a 300 ms animation
 * from the current value to the new one. onProgressAnimationUpdate writes an animator's current
 * value into progress and redraws the view.
 */
package com.ralterix.android.tools.netlib

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A 270° gauge: a grey track and a blue arc for progress out of max, moved there by an animation. */
class ArcProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var max = 100f
    var progress = 0f
        private set
    private val stroke = 12 * resources.displayMetrics.density
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = stroke; color = Color.LTGRAY }
    private val arc = Paint(track).apply { color = Color.parseColor("#3085FF") }
    private val bounds = RectF()

    /** Animates from the current progress to value (capped at max). */
    fun setProgress(value: Float) {
        // Clamps to 0..max first, so with max 100 a value of 150 animates to 100 and -5 animates
        // to 0.
        ValueAnimator.ofFloat(progress, value.coerceIn(0f, max)).apply {
            duration = 300
            addUpdateListener(AnimatedDrawableUpdateListener(this@ArcProgressView, 0))
        }.start()
    }

    override fun onDraw(canvas: Canvas) {
        // Inset by a full stroke width on every side, so the stroke stays inside the view.
        bounds.set(stroke, stroke, width - stroke, height - stroke)
        // Starts at 135° (lower left) and sweeps clockwise over the top to 45°, leaving the bottom
        // quarter open.
        canvas.drawArc(bounds, 135f, 270f, false, track)
        canvas.drawArc(bounds, 135f, 270f * progress / max, false, arc)
    }

    companion object {
        @JvmStatic
        fun onProgressAnimationUpdate(view: ArcProgressView, animator: ValueAnimator) {
            view.progress = animator.animatedValue as Float
            view.invalidate()
        }
    }
}
