/*
 * Holds the views of one observation row: inflate inflates item_serie_observation without
 * attaching it and looks each view up, a missing id throwing a NullPointerException through the
 * non-null assertion. The four getters hand out the same views under other names, so
 * viewModeLayout is observationText itself and not a separate layout.
 */
package app.series

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.proyecto.sportcentinela.R

/**
 * Binding of item_serie_observation: tab 0 shows the trainer's observations, tab 1 the member's
 * own, editable, with its save button.
 */
class ObservationBinding(
    private val rootView: View,
    val tabLayoutTabsFragment: TabLayout,
    val observationText: TextView,
    val obsExerInput: View,
    val observationInput: EditText,
    val saveButton: Button,
    val editButton: View
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The names the self-training series list reads: the trainer's text, the member's input and its save. */
    val viewModeLayout: View get() = observationText
    /**
     * Returns the container layout_observation_input, not the EditText observationInput.
     */
    val editModeLayout: View get() = obsExerInput
    val tabLayout: TabLayout get() = tabLayoutTabsFragment
    /**
     * The save button alone; editButton has no second name.
     */
    val editActionsLayout: View get() = saveButton

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ObservationBinding {
            val view = inflater.inflate(R.layout.item_serie_observation, parent, false)
            return ObservationBinding(
                view,
                view.findViewById<TabLayout>(R.id.tab_layout_observations)!!,
                view.findViewById<TextView>(R.id.tv_observation_exercise)!!,
                view.findViewById<View>(R.id.layout_observation_input)!!,
                view.findViewById<EditText>(R.id.et_observation)!!,
                view.findViewById<Button>(R.id.btn_save_observation)!!,
                view.findViewById<View>(R.id.btn_edit_observation)!!
            )
        }
    }
}
