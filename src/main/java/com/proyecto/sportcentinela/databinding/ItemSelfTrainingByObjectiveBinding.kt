/*
 * Inflates item_self_training_by_objective and resolves its title TextView and nested RecyclerView
 * once, when the private constructor runs. Callers reach both through the properties and getRoot.
 */
package com.proyecto.sportcentinela.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.proyecto.sportcentinela.R

/** View binding of item_self_training_by_objective: an objective over its row of templates. */
class ItemSelfTrainingByObjectiveBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * Both lookups throw IllegalArgumentException when the id is missing, so a layout change that
     * drops either view fails at inflate.
     */
    val tvObjectiveTitle: TextView = ViewCompat.requireViewById(rootView, R.id.tv_objective_title)
    val rvTemplatesByObjective: RecyclerView = ViewCompat.requireViewById(rootView, R.id.rv_templates_by_objective)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflating against parent without attaching gives layout params from parent; a null
         * parent skips the attach.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemSelfTrainingByObjectiveBinding(inflater.inflate(R.layout.item_self_training_by_objective, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
