package com.jallenia.walke.view.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Week step chart: horizontal grid lines with the y labels on the left, the x labels under the
 * plot, and a line through the values. A value v sits v / yScale grid rows above the bottom, so
 * yScale is the step between two y labels.
 */
class LineChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    var xLabels: Array<String> = emptyArray()
    var yLabels: Array<String> = emptyArray()
    var values: IntArray = IntArray(0)
    var yScale: BigDecimal = BigDecimal.ONE

    private val density = resources.displayMetrics.density
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#999999"); textSize = 10 * density }
    private val gridPaint = Paint().apply { color = Color.parseColor("#EEEEEE"); strokeWidth = density }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF8B00"); strokeWidth = 2 * density; style = Paint.Style.STROKE
    }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF8B00") }

    /**
     * Labels 0, s, 2s .. 5s, where s is the smallest step of 1, 2 or 5 times a power of ten that
     * lets five rows hold the range from min to max.
     */
    fun calcYLabels(max: String, min: String): Array<String> {
        val range = maxOf(max.toLong(), max.toLong() - min.toLong())
        var magnitude = 1L
        var step = 1L
        search@ while (true) {
            for (base in longArrayOf(1, 2, 5)) {
                step = base * magnitude
                if (step * ROWS >= range) break@search
            }
            magnitude *= 10
        }
        return Array(ROWS + 1) { (it * step).toString() }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (yLabels.size < 2 || xLabels.isEmpty()) return
        val pad = 8 * density
        val left = pad + textPaint.measureText(yLabels.last()) + pad
        val right = width - pad
        val top = pad
        val bottom = height - textPaint.textSize - 2 * pad
        val rowHeight = (bottom - top) / (yLabels.size - 1)
        yLabels.forEachIndexed { i, label ->
            val y = bottom - i * rowHeight
            canvas.drawLine(left, y, right, y, gridPaint)
            canvas.drawText(label, pad, y + textPaint.textSize / 3, textPaint)
        }
        val columnWidth = (right - left) / xLabels.size
        xLabels.forEachIndexed { i, label ->
            val x = left + columnWidth * (i + 0.5f) - textPaint.measureText(label) / 2
            canvas.drawText(label, x, height - pad, textPaint)
        }
        val path = Path()
        for (i in 0 until minOf(values.size, xLabels.size)) {
            val rows = BigDecimal(values[i]).divide(yScale, 4, RoundingMode.HALF_UP).toFloat()
            val x = left + columnWidth * (i + 0.5f)
            val y = bottom - rows * rowHeight
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
            canvas.drawCircle(x, y, 3 * density, dotPaint)
        }
        canvas.drawPath(path, linePaint)
    }

    private companion object {
        const val ROWS = 5
    }
}
