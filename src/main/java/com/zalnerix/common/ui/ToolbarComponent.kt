/*
 * Inflates the toolbar layout into itself and exposes the binding, so each screen wires the icons
 * directly.
 */
package com.zalnerix.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.proyecto.sportcentinela.databinding.ComponentToolbarBinding

/**
 * Screen toolbar: back icon, title, two action icons and a close icon. Screens set the icons'
 * clicks and visibility through [toolbarBinding]; the second action icon starts hidden.
 */
class ToolbarComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Inflating with attachToParent set to true makes the layout's views children of this
     * FrameLayout.
     */
    val toolbarBinding: ComponentToolbarBinding =
        ComponentToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    // Where a screen gives the title the back action (the settings), the arrow and the close icon
    // beside it take it too; a screen that sets their own listeners replaces this.
    init {
        // Each click is passed on as a click on the title, so while the title has no listener
        // these icons do nothing.
        listOf(toolbarBinding.backButton, toolbarBinding.btnClose).forEach { it.setOnClickListener { toolbarBinding.toolbarTitle.performClick() } }
    }

    fun setTitle(title: String?) {
        toolbarBinding.toolbarTitle.text = title
    }
}
