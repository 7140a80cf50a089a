/*
 * Inflates its layout into itself and reports taps on the whole button to a Listener set through
 * setListener.
 */
package com.zalnerix.common.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.proyecto.sportcentinela.R

/** "Add" button of the lists; a tap tells the listener. */
class AddElementButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface Listener {
        fun onAddClicked()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.component_add_element_button, this, true)
    }

    fun setListener(listener: Listener?) {
        // Replaces any earlier click handler. With a null listener the button stays clickable but
        // a tap does nothing.
        setOnClickListener { listener?.onAddClicked() }
    }

    companion object {
        const val STABLE = 0
    }
}
