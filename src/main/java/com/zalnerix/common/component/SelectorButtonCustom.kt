/*
 * Inflates a card with a background view and a label, and sets the label from the selectorText
 * attribute. It offers calls to show the selected look, enable or disable the card, and set its
 * click. The three views are bound once in init, and the !! calls throw at construction if the
 * layout lacks one of them.
 */
package com.zalnerix.common.component

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.proyecto.sportcentinela.R

/**
 * A card button of a group of which one is selected (app:selectorText is its label). The holder
 * greys or enables the others itself through the card's views.
 */
class SelectorButtonCustom @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val card: MaterialCardView
    private val background: View
    private val label: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.component_selector_button_custom, this, true)
        card = findViewById<MaterialCardView>(R.id.btn_selector_custom)!!
        background = findViewById<View>(R.id.bg_btn_selector_custom)!!
        label = findViewById<TextView>(R.id.tv_name_selector_custom)!!
        // The TypedArray must be recycled after reading. A missing attribute gives a null string,
        // which leaves the label empty.
        val a = context.obtainStyledAttributes(attrs, R.styleable.SelectorButtonCustom)
        label.text = a.getString(R.styleable.SelectorButtonCustom_selectorText)
        a.recycle()
    }

    /** Shows this button as the selected one. */
    fun radioSelected() {
        // The corporate color goes to both the stroke and the label, over the corporate text color
        // background. This class never sets the unselected look.
        val color = ContextCompat.getColor(context, R.color.corporate_color)
        card.strokeColor = color
        background.setBackgroundColor(ContextCompat.getColor(context, R.color.corporate_text_color))
        label.setTextColor(ColorStateList.valueOf(color))
    }

    /**
     * Only the card's enabled state changes. The label and background keep their colors.
     */
    fun enableRadioButton() {
        card.isEnabled = true
    }

    fun disableRadioButton() {
        card.isEnabled = false
    }

    fun setClickListener(listener: () -> Unit) {
        // The listener sits on the card, and a disabled card does not deliver clicks.
        card.setOnClickListener { listener() }
    }
}
