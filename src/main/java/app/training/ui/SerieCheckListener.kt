/*
 * A click handler with two uses, chosen by kind. Kind 1 needs the fragment manager and actions
 * given to the primary constructor. Kind 2 needs the parameter, context and row, which only the
 * secondary constructor sets. For kind 2, checkField sends date and hour to the platform pickers
 * and puts other fields through an enable-then-save cycle. saveField parses the typed text into
 * the serie, then the field is shown again and the change announced.
 */
package app.training.ui

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.training.workout.Execution
import databinding.SerieEditBinding
import dialogs.BottomSheetItem
import dialogs.DialogFragmentBase
import formatting.lbToKg
import training.actions.SerieActions
import java.util.Calendar
import utils.DateFormatter

/**
 * Kind 1: the series editor header's execution button lists the exercise's executions; the one
 * picked is set. Kind 2: a series field's check button (target is the field's binding).
 */
class SerieCheckListener(
    private val target: Any,
    private val fragmentManager: FragmentManager?,
    private val executions: Array<Execution>,
    private val actions: SerieActions?,
    private val kind: Int
) : View.OnClickListener {
    /**
     * These stay null unless the secondary constructor built the listener; kind 2 unwraps them
     * with !! and throws otherwise.
     */
    private var parameter: EditSerieParameter? = null
    private var context: Context? = null
    private var row: View? = null

    constructor(binding: SerieEditBinding, parameter: EditSerieParameter, context: Context, row: View) :
        this(binding, parameter.fragment, emptyArray(), null, 2) {
        this.parameter = parameter
        this.context = context
        this.row = row
    }

    override fun onClick(v: View) {
        when (kind) {
            1 -> {
                val sheet = DialogFragmentBase.newInstance(
                    executions.map { BottomSheetItem(it.name, null, 0, false) },
                    showAll = false,
                    selectGroup = false,
                    showCancelAction = true
                )
                sheet.listener = object : DialogFragmentBase.OnItemSelectedListener {
                    override fun onItemSelected(position: Int) {
                        // The sheet closes first. position indexes executions, since the items
                        // were mapped from it in order.
                        sheet.dismiss()
                        actions!!.onSeriePositionSelected(position)
                    }
                }
                // For kind 1, fragmentManager and actions must both be non-null, or the !! throws.
                sheet.show(fragmentManager!!, "EXECUTIONS_SHEET")
            }
            2 -> checkField(target as SerieEditBinding, parameter!!, context!!)
        }
    }

    /**
     * The date and the hour open their pickers. Another field is made editable on the first tap
     * and saved on the next one, or shows an error while it holds no value.
     */
    private fun checkField(binding: SerieEditBinding, parameter: EditSerieParameter, context: Context) {
        // The pickers open on the serie's own date and time, in its zone, as their listeners apply them.
        val now = Calendar.getInstance(parameter.timeZone!!.getTimeZoneByIana()).apply {
            // An empty datePerformed keeps the calendar at the current moment in the serie's zone.
            parameter.serie.datePerformed.takeIf { it.isNotEmpty() }?.let { time = DateFormatter.parseDate(it) }
        }
        when (parameter.type) {
            SerieField.DATE -> DatePickerDialog(
                context, SerieDateSetListener(parameter, context, binding),
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)
            ).show()

            SerieField.HOUR -> TimePickerDialog(
                context, SerieTimeSetListener(parameter, context, binding),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true
            ).show()

            else -> if (!binding.etEditParameter.isEnabled) {
                binding.etEditParameter.isEnabled = true
                binding.etEditParameter.requestFocus()
            } else if (saveField(binding, parameter, context)) {
                // Hiding the keyboard uses row's window token, so row must be attached to a
                // window.
                binding.etEditParameter.isEnabled = false
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(row!!.windowToken, 0)
                parameter.actionsListener?.onDismissed()
            } else {
                binding.tvEditSerieError.text = context.getString(R.string.txt_serie_invalid_value)
                binding.tvEditSerieError.visibility = View.VISIBLE
                binding.editParameterBottomSeparator.setBackgroundColor(
                    ContextCompat.getColor(context, android.R.color.holo_red_dark)
                )
                binding.btnEditParameter.visibility = View.GONE
                binding.etEditParameter.addTextChangedListener(ErrorClearingWatcher(binding, context))
            }
        }
    }

    /** Writes the typed value into the serie; false when the text holds no value. */
    private fun saveField(binding: SerieEditBinding, parameter: EditSerieParameter, context: Context): Boolean {
        val text = binding.etEditParameter.text.toString()
        // Text with no digit is rejected, such as "abc" or an empty field. "1a2" passes, and for
        // repetitions only its digits are kept, giving "12".
        if (text.none { it.isDigit() }) return false
        val serie = parameter.serie
        // Units are told apart by the regional centimetre label: anything other than "cm" counts
        // as imperial.
        val imperial = parameter.regionalConfig!!.centimetersText != "cm"
        when (parameter.type) {
            SerieField.REP -> serie.numberRepetition = text.filter { it.isDigit() }
            SerieField.LOAD -> serie.load = parameter.parseNumber(text)
            // With imperial units the weight is shown in pounds, so it is stored back in kilograms.
            SerieField.KILOGRAM -> serie.weight = parameter.parseNumber(text).let { if (imperial) lbToKg(it) else it }
            SerieField.DISTANCE -> serie.distance = parameter.distanceToMeters(parameter.parseNumber(text))
            // Durations are typed as shown, "mm:ss" or "hh:mm:ss".
            else -> {
                // Parts are reversed so index 0 is seconds. "1:05:30" gives 1 h 5 min 30 s,
                // "05:30" gives 0 h 5 min 30 s, and "90" gives 90 s. A part that is not a number,
                // such as the empty one in "5:", returns false from saveField, since map is
                // inline.
                val parts = text.split(":").map { it.trim().toIntOrNull() ?: return false }.reversed()
                SerieDurationListener(parameter, context, binding)
                    .onDurationSelected(parts.getOrElse(2) { 0 }, parts.getOrElse(1) { 0 }, parts[0])
                // The duration path returns here and skips the redisplay and the notification
                // below.
                return true
            }
        }
        // The field is rewritten in display form from the stored value, so typed text such as
        // "1a2" reads back formatted.
        binding.etEditParameter.setText(parameter.formatValue(parameter.type, context))
        parameter.notifySerieChanged()
        return true
    }
}
