/*
 * Binds fragment_generate_diet eagerly: the toolbar, birthdate text, request button and loading
 * frame are looked up once as the properties initialize, and any missing one throws
 * IllegalArgumentException.
 */
package com.proyecto.sportcentinela.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.proyecto.sportcentinela.R
import com.zalnerix.common.ui.ToolbarComponent

/** View binding of fragment_generate_diet: the birthdate, the request button and the loading frame. */
class FragmentGenerateDietBinding private constructor(private val rootView: View) : ViewBinding {
    val toolbarComponent: ToolbarComponent = ViewCompat.requireViewById(rootView, R.id.toolbar_generate_diet)
    val tvBirthdate: TextView = ViewCompat.requireViewById(rootView, R.id.tv_generate_diet_birthdate)
    val btnGenerateDiet: Button = ViewCompat.requireViewById(rootView, R.id.btn_generate_diet)
    /**
     * The loading frame is kept as a plain View, so its layout can use any view type for it.
     */
    val frameLoading: View = ViewCompat.requireViewById(rootView, R.id.frame_loading_generate_diet)

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentGenerateDietBinding(inflater.inflate(R.layout.fragment_generate_diet, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
