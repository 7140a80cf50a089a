/*
 * Overrides only measurement. The width comes from a positive pixel width in the layout params,
 * otherwise from the parent. The height is measured with a very large AT_MOST limit so every row
 * counts.
 */
package com.zalnerix.common.component

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

/**
 * Grid that shows all its rows, for use inside a scroll view, and keeps the width its user sets
 * (the timetable row's setupGridColumns), so that a horizontal scroll view around it can scroll
 * wide rows.
 */
class GridViewDynamic @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GridView(context, attrs) {

    /**
     * MATCH_PARENT and WRAP_CONTENT are negative, so only real pixel widths are forced.
     * Int.MAX_VALUE shr 2 fits the 30 bits a MeasureSpec keeps for size, because its top two bits
     * store the mode.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A width set in pixels is kept: a horizontal scroll view measures its child unbounded.
        val width = layoutParams?.width?.takeIf { it > 0 }?.let { MeasureSpec.makeMeasureSpec(it, MeasureSpec.EXACTLY) }
        // The largest AT_MOST height lets the grid measure every row instead of scrolling them.
        super.onMeasure(width ?: widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
