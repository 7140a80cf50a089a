/*
 * Binds content_self_training_header eagerly: each property calls requireViewById as the binding
 * is built, so a missing id throws IllegalArgumentException during construction. The search field
 * and the filter button's three views are grouped in the nested Search and FilterButton holders,
 * which search from the same root.
 */
package com.proyecto.sportcentinela.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.proyecto.sportcentinela.R
import com.zalnerix.common.ui.ToolbarComponent

/** View binding of content_self_training_header: the toolbar, the search, the objective filter. */
class ContentSelfTrainingHeaderBinding private constructor(private val rootView: View) : ViewBinding {
    val toolbarComponent: ToolbarComponent = ViewCompat.requireViewById(rootView, R.id.toolbar_self_training)
    val itemSearchTrainingPlan = Search(rootView)
    val btnFilterTrainingPlan = FilterButton(rootView)
    val tvShowingRoutines: TextView = ViewCompat.requireViewById(rootView, R.id.tv_showing_routines)

    override fun getRoot(): View = rootView

    /**
     * Search looks from whatever view it is given, so it works over any view tree that contains
     * et_obsalin_search.
     */
    class Search(root: View) {
        val etObsaLin: EditText = ViewCompat.requireViewById(root, R.id.et_obsalin_search)
    }

    class FilterButton(root: View) {
        val cardView: View = ViewCompat.requireViewById(root, R.id.btn_filter_training_plan)
        val nameText: TextView = ViewCompat.requireViewById(root, R.id.tv_filter_training_plan)
        val iconView: ImageView = ViewCompat.requireViewById(root, R.id.iv_filter_training_plan)
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ContentSelfTrainingHeaderBinding(inflater.inflate(R.layout.content_self_training_header, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
