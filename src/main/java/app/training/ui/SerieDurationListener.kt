/*
 * Receives the duration picker's result for an EditSerieParameter. It stores the result in the
 * shared serie and refreshes the row's text.
 */
package app.training.ui

import android.content.Context
import databinding.SerieEditBinding
import pickers.DurationPickerListener

class SerieDurationListener(
    val parameter: EditSerieParameter,
    val context: Context,
    val binding: SerieEditBinding
) : DurationPickerListener {

    override fun onDurationSelected(hours: Int, minutes: Int, seconds: Int) {
        // Total seconds: 1 h 2 min 3 s gives 3600 + 120 + 3 = 3723.
        val newSeconds = hours * 3600 + minutes * 60 + seconds
        with(parameter) {
            when (type) {
                SerieField.DURATION, SerieField.TIME -> {
                    serie.duration = newSeconds
                    binding.etEditParameter.setText(formatValue(type, context))
                }

                SerieField.PAUSE -> {
                    serie.rest = newSeconds
                    binding.etEditParameter.setText(formatValue(type, context))
                }

                else -> Unit
            }
            // Runs for every field type, even those the when leaves unchanged.
            notifySerieChanged()
        }
    }
}
