/*
 * Draws a line chart by hand. setLineData and clear store the data and invalidate the view, and
 * onDraw scales the values between the lowest and the highest into the height left above the
 * labels, spreading the points evenly across the width. onMeasure asks for a height of 160dp,
 * while the width follows the parent.
 */
package com.zalnerix.healthtest.graphs

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.proyecto.sportcentinela.R
import graphdata.ChartLineData

/** A plain line chart of a test's values, with each x label centred under its point, inside the chart. */
class LineChartExt @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var lineData: ChartLineData? = null
        private set

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.profile_chart_line)
        strokeWidth = 4f
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.profile_icon_placeholder)
        textSize = 24f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (160 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    fun setLineData(data: ChartLineData) {
        lineData = data
        invalidate()
    }

    fun clear() {
        lineData = null
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val values = lineData?.values ?: return
        if (values.isEmpty()) return
        val min = values.minOrNull()!!
        // When all values are equal the range would be 0, so 1 is used and every point lies on the
        // bottom line.
        val range = (values.maxOrNull()!! - min).takeIf { it > 0 } ?: 1f
        val bottom = height - textPaint.textSize * 1.5f
        // With width 600 and 4 values, the points sit at x 0, 200, 400 and 600; a single value
        // gives step 0 and draws no line.
        val step = if (values.size > 1) width.toFloat() / (values.size - 1) else 0f
        // With height 320 and text size 24, bottom is 284, so the minimum maps to y 284 and the
        // maximum to y 24.
        fun y(value: Float) = bottom - (value - min) / range * (bottom - textPaint.textSize)
        for (i in 1 until values.size) {
            canvas.drawLine(step * (i - 1), y(values[i - 1]), step * i, y(values[i]), linePaint)
        }
        lineData?.labels?.forEachIndexed { i, label ->
            val labelWidth = textPaint.measureText(label)
            // Clamped so a label never runs past either edge; its baseline is the view's bottom,
            // in the space kept below the line.
            canvas.drawText(label, (step * i - labelWidth / 2).coerceIn(0f, (width - labelWidth).coerceAtLeast(0f)), height.toFloat(), textPaint)
        }
    }
}
