/*
 * Fills the series editor header from the exercise and the screen's settings: the toolbar title
 * and back action, the exercise name, its execution, the video, the performed date and the type
 * button. bind is the self-training entry point: it passes empty history and executions, then
 * hides the type button. The date goes through DateFormatter twice: datePerformed is parsed, then
 * formatted with the regional date pattern in the IANA time zone.
 */
package training.series

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.series.SerieHeaderBinding
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import com.zalnerix.common.entities.api.training.workout.Execution
import training.actions.SerieActions
import utils.DateFormatter

/**
 * The series editor's header: the exercise, its execution and video, and (read-only) the day the
 * series were done. enabled hides the editing controls.
 */
class SerieHeaderViewHolder(
    val binding: SerieHeaderBinding,
    val enabled: Boolean = false,
    val showDate: Boolean = false
) : RecyclerView.ViewHolder(binding.root) {

    fun bindHeader(
        title: String,
        exercise: Exercise,
        actions: SerieActions,
        readOnly: Boolean,
        datePerformed: String,
        timeZoneData: TimeZoneData,
        regionalConfig: RegionalConfigurationDataSettings,
        historicalSessions: Array<HistoricalSession>,
        executions: Array<Execution>,
        showVideo: Boolean
    ) {
        binding.toolbar.setTitle(title)
        // The back listener is set on every bind, replacing the previous exercise's listener.
        binding.toolbar.toolbarBinding.backButton.setOnClickListener { actions.onBackClick() }
        binding.tvExerciseName.text = exercise.exercise
        binding.tvExecution.text = exercise.execution
        binding.actions.setVideo(exercise.urlVideo, exercise.urlExercise)
        // The day only means something for series already done.
        if (readOnly || enabled) {
            binding.tvDate.visibility = View.VISIBLE
            // datePerformed is parsed only on this branch, so its value is never read while the
            // date is hidden.
            binding.tvDate.text = DateFormatter.formatDate(
                DateFormatter.parseDate(datePerformed), regionalConfig.date, timeZoneData.timeZoneByIana
            )
        } else {
            binding.tvDate.visibility = View.GONE
        }
        // For example, readOnly with no historical sessions disables the button, while an editable
        // header stays enabled even with no history.
        binding.typeButton.isEnabled = historicalSessions.isNotEmpty() || !readOnly
    }

    /** The self-training series list's header: no past sessions or executions to pick from, so no history. */
    fun bind(
        title: String,
        exercise: Exercise,
        actions: SerieActions,
        readOnly: Boolean,
        datePerformed: String,
        timeZoneData: TimeZoneData,
        regionalConfig: RegionalConfigurationDataSettings
    ) {
        // With empty history, the type button is enabled exactly when readOnly is false, though
        // the next line hides it either way.
        bindHeader(title, exercise, actions, readOnly, datePerformed, timeZoneData, regionalConfig, emptyArray(), emptyArray(), true)
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        binding.typeButton.visibility = View.INVISIBLE
    }
}
