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

    val toolbarBinding: ComponentToolbarBinding =
        ComponentToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTitle(title: String?) {
        toolbarBinding.toolbarTitle.text = title
    }
}
