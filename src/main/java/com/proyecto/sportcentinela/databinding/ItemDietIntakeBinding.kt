/*
 * Inflates item_diet_intake and resolves its seven views once, while the private constructor runs,
 * so a list holder can set the meal's texts, notes icon, switch and progress bar without further
 * lookups. Each property is resolved in declaration order, after inflate has produced rootView.
 */
package com.proyecto.sportcentinela.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.proyecto.sportcentinela.R

/** View binding of item_diet_intake: a meal of the diet. */
class ItemDietIntakeBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * requireViewById throws IllegalArgumentException when the id is absent, so a layout missing
     * any of these views fails as the binding is built rather than later when the view is used.
     */
    val tvIntakeName: TextView = ViewCompat.requireViewById(rootView, R.id.tv_intake_name)
    val tvIntakeHour: TextView = ViewCompat.requireViewById(rootView, R.id.tv_intake_hour)
    val tvIntakeDescription: TextView = ViewCompat.requireViewById(rootView, R.id.tv_intake_description)
    val tvIntakeKcal: TextView = ViewCompat.requireViewById(rootView, R.id.tv_intake_kcal)
    val ivIntakeNotes: ImageView = ViewCompat.requireViewById(rootView, R.id.iv_intake_notes)
    val swIntakeEaten: SwitchCompat = ViewCompat.requireViewById(rootView, R.id.sw_intake_eaten)
    val pbIntakeSync: ProgressBar = ViewCompat.requireViewById(rootView, R.id.pb_intake_sync)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * When parent is null, attachToParent true attaches nothing, and the root is inflated
         * without layout params.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemDietIntakeBinding(inflater.inflate(R.layout.item_diet_intake, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
