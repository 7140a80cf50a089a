package com.zalnerix.common.component

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView
import com.proyecto.sportcentinela.R

/**
 * Grid that shows all its rows, for use inside a scroll view, and whose width follows its number
 * of columns, so that a horizontal scroll view around it can scroll wide rows.
 */
class GridViewDynamic @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GridView(context, attrs) {

    fun setupGridColumns(columns: Int) {
        numColumns = columns
        val columnWidth = resources.getDimensionPixelSize(R.dimen.kit_grid_column_width)
        layoutParams = layoutParams?.apply { width = columns * columnWidth }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The largest AT_MOST height lets the grid measure every row instead of scrolling them.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
