/*
 * Draws one serie. The title row names it, and bindSerie rebuilds the field rows under it for the
 * workout type. Each field row is an EditSerieParameter that reports changes through a
 * SerieChangeListener to SerieActions. Whether a field is read-only depends on both editable and
 * the holder's enabled flag. bind and bindPosition forward to the two binders.
 */
package training.series

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MultiViewBinding
import app.training.ui.EditSerieParameter
import app.training.ui.SerieField
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.series.EditSerie
import listeners.SerieChangeListener
import training.actions.SerieActions

/**
 * One serie of the series editor: its name, delete button and a row per field, the fields of its
 * workout type. enabled makes the fields read-only; fragmentManager shows their pickers.
 */
class SerieViewHolder(
    val binding: MultiViewBinding,
    val fragmentManager: FragmentManager?,
    val enabled: Boolean = false
) : RecyclerView.ViewHolder(binding.getRoot()) {

    /** position is the adapter position, one past the serie's index, or the serie's number. */
    fun bindTypeAndPosition(idTypeWorkout: Int, position: Int) {
        (binding.titleView as TextView).text = itemView.context.getString(R.string.txt_serie_number, position)
    }

    /**
     * A numberSeries of 0 or less leaves the title from the last bindTypeAndPosition call, so
     * callers name the row by position first. regionalConfig and timeZoneData go to every field
     * row.
     */
    fun bindSerie(
        idTypeWorkout: Int,
        serie: EditSerie,
        editable: Boolean,
        regionalConfig: RegionalConfigurationDataSettings,
        timeZoneData: TimeZoneData,
        actions: SerieActions
    ) {
        // Strength and mobility count repetitions and weight, cardio its time and distance, and
        // the other types only their time; all but the last rest between series.
        val fields = when (idTypeWorkout) {
            // Type ids 5 and 7 get three rows, in this order: repetitions, kilograms, then pause.
            5, 7 -> listOf(SerieField.REP, SerieField.KILOGRAM, SerieField.PAUSE)
            // Type 6 gets duration, distance and pause; any other id, unknown ones included, gets
            // duration alone.
            6 -> listOf(SerieField.DURATION, SerieField.DISTANCE, SerieField.PAUSE)
            else -> listOf(SerieField.DURATION)
        }
        // A serie the server numbered is named by its number, whatever its place in the list.
        if (serie.numberSeries > 0) bindTypeAndPosition(idTypeWorkout, serie.numberSeries)
        // The listener forwards edits and read-only taps, so field rows never call SerieActions
        // directly.
        val listener = object : SerieChangeListener {
            override fun onSerieChanged(serie: EditSerie) = actions.updateSerie(serie)
            override fun showReadOnlyToast() = actions.showNotEditablePermissionDialog()
        }
        // A recycled row keeps its name row only.
        val contents = binding.frameView as LinearLayout
        // Removes every child after the first. For example, with 4 children this is removeViews(1,
        // 3); with only the name row the count is 0 and nothing is removed.
        contents.removeViews(1, contents.childCount - 1)
        fields.forEach {
            // A field is editable only when the serie is editable and the holder is not read-only,
            // so editable true with enabled true still locks it.
            EditSerieParameter(serie, editable && !enabled, regionalConfig, timeZoneData, it, listener, fragmentManager)
                .bindParameterView(itemView.context, itemView)
        }
    }

    /** The self-training series list's names for bindTypeAndPosition and bindSerie. */
    fun bindPosition(idTypeWorkout: Int, position: Int) = bindTypeAndPosition(idTypeWorkout, position)

    /**
     * Forwards every argument unchanged to bindSerie.
     */
    fun bind(
        idTypeWorkout: Int,
        serie: EditSerie,
        editable: Boolean,
        regionalConfig: RegionalConfigurationDataSettings,
        timeZoneData: TimeZoneData,
        actions: SerieActions
    ) = bindSerie(idTypeWorkout, serie, editable, regionalConfig, timeZoneData, actions)
}
