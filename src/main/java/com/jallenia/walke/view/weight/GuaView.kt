/*
 * Keeps an off-screen bitmap cover the size of the view; touches erase it with a round clearing
 * stroke, and onDraw paints it over the background. The started and scratched flags make onStart
 * and onScratched fire at most once per cover, until resetCover clears them.
 */
package com.jallenia.walke.view.weight

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Scratch card cover. The first touch of a card reports onStart, the finger wipes the grey cover
 * away, and lifting it reports onScratched once. Showing the view again, or resetCover, lays a
 * fresh cover.
 */
class GuaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    interface OnScratchListener {
        fun onStart()
        fun onScratched()
    }

    private var listener: OnScratchListener? = null
    private var cover: Bitmap? = null
    private var coverCanvas: Canvas? = null
    private var started = false
    private var scratched = false
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Stroke width and text size are given in dp and scaled here; at density 2 the stroke is 80 px
     * wide.
     */
    private val density = resources.displayMetrics.density
    private val eraser = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // CLEAR turns painted pixels transparent, so whatever lies under the cover shows through.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        strokeWidth = 40 * density
        strokeCap = Paint.Cap.ROUND
    }
    private val hintPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE; textSize = 18 * density; textAlign = Paint.Align.CENTER
    }

    fun setListener(listener: OnScratchListener) {
        this.listener = listener
    }

    /**
     * Only a change from not visible to visible lays a new cover; repeated VISIBLE calls keep the
     * scratched state.
     */
    override fun setVisibility(visibility: Int) {
        if (visibility == VISIBLE && getVisibility() != VISIBLE) resetCover()
        super.setVisibility(visibility)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        resetCover()
    }

    fun resetCover() {
        started = false
        scratched = false
        // With no size yet nothing is drawn; onSizeChanged calls this again once the view has a
        // size.
        if (width <= 0 || height <= 0) return
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        coverCanvas = Canvas(bitmap).apply {
            drawColor(Color.parseColor("#B8B8B8"))
            // The baseline sits a third of the text size below centre to centre the hint roughly;
            // 36 px text puts it 12 px down.
            drawText("刮一刮", width / 2f, height / 2f + hintPaint.textSize / 3, hintPaint)
        }
        cover = bitmap
        invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (!started) {
                    started = true
                    listener?.onStart()
                }
                // A point as well as lines, so a tap without moving still clears a spot.
                coverCanvas?.drawPoint(event.x, event.y, eraser)
            }
            MotionEvent.ACTION_MOVE -> coverCanvas?.drawLine(lastX, lastY, event.x, event.y, eraser)
            MotionEvent.ACTION_UP -> {
                coverCanvas?.drawLine(lastX, lastY, event.x, event.y, eraser)
                if (started && !scratched) {
                    scratched = true
                    listener?.onScratched()
                }
            }
        }
        // Kept after every event so the next move or lift draws from the previous position.
        lastX = event.x
        lastY = event.y
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        cover?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }
}
