/*
 * Turns one field of an EditSerie into a row in the serie editor: the field's value is formatted
 * for display using the regional units and the time zone, and the row view is built from it.
 * bindParameterView inflates the row, fills it through formatValue, and wires its button either to
 * SerieCheckListener or to a read-only toast. SerieDurationListener writes a picked duration into
 * the shared serie in place, then calls notifySerieChanged, which hands that same instance to the
 * change listener.
 */
package app.training.ui

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.series.EditSerie
import databinding.SerieEditBinding
import utils.DateFormatter
import dates.DateRangeChecker
import formatting.dotNumberFormat
import formatting.lbToKg
import formatting.roundTo
import formatting.toMiles
import listeners.SerieChangeListener
import serieactions.SerieActionsListener
import java.text.ParseException

class EditSerieParameter(
    @JvmField val serie: EditSerie,
    val editable: Boolean,
    val regionalConfig: RegionalConfigurationDataSettings?,
    @JvmField val timeZone: TimeZoneData?,
    val type: SerieField,
    val listener: SerieChangeListener? = null,
    val fragment: FragmentManager? = null,
    val hidden: Boolean = false
) {
    /** Told when the editor closes; none is set by the log details. */
    @JvmField var actionsListener: SerieActionsListener? = null


    // With imperial units the distance is in miles; it is turned into meters.
    fun distanceToMeters(distance: Double): Double {
        // Any centimetersText other than exactly "cm" takes the converting branch; for example 1.0
        // becomes 1.0 / 0.621371 * 1000, about 1609.34. A null regionalConfig throws
        // NullPointerException here.
        return if (regionalConfig!!.centimetersText != "cm") distance / 0.621371 * 1000 else distance
    }

    fun formatDistance(): String {
        // Both branches use metersText as the label; only the imperial branch passes the value
        // through toMiles and rounds it to two places.
        return if (regionalConfig!!.centimetersText != "cm") {
            "%s ${regionalConfig.metersText}".format(serie.distance.toMiles().roundTo(2))
        } else {
            "%s ${regionalConfig.metersText}".format(serie.distance)
        }
    }

    /**
     * The when has no else branch, so every SerieField constant needs its own branch here. Only
     * DATE and HOUR catch errors, and only ParseException.
     */
    fun formatValue(type: SerieField, context: Context): String {
        return when (type) {
            SerieField.REP -> {
                // Empty repetition text shows as "0"; any other text is shown as it stands.
                serie.numberRepetition.ifEmpty { "0" }
            }

            SerieField.LOAD -> {
                context.getString(
                    R.string.txt_percentage_label_android,
                    serie.load.roundTo(2).dotNumberFormat(),
                )
            }

            SerieField.KILOGRAM -> formatWeight()

            SerieField.DURATION, SerieField.TIME -> {
                DateRangeChecker.formatDuration(serie.duration)
            }

            SerieField.PAUSE -> {
                DateRangeChecker.formatDuration(serie.rest)
            }

            SerieField.DISTANCE -> formatDistance()

            // An unparseable date is shown as empty text.
            SerieField.DATE -> {
                // A null regionalConfig or timeZone throws NullPointerException, which this catch
                // does not handle.
                try {
                    DateFormatter.format(
                        date = serie.datePerformed,
                        outputFormat = regionalConfig!!.date,
                        timeZoneId = timeZone!!.timeZoneByIana
                    )
                } catch (e: ParseException) {
                    ""
                }
            }

            SerieField.HOUR -> {
                // Always uses a 24-hour pattern regardless of the regional settings; only the time
                // zone id comes from the settings.
                try {
                    DateFormatter.format(
                        date = serie.datePerformed,
                        outputFormat = "HH:mm",
                        timeZoneId = timeZone!!.timeZoneByIana
                    )
                } catch (e: ParseException) {
                    ""
                }
            }
        }
    }

    fun formatWeight(): String {
        // Same unit test as for distances. The label is kilogramsText in both branches, so the
        // regional settings supply the unit text.
        val weight = if (regionalConfig!!.centimetersText != "cm") {
            serie.weight / lbToKg(1.0)
        } else {
            serie.weight
        }
        return "%s %s".format(weight.roundTo(2).dotNumberFormat(), regionalConfig.kilogramsText)
    }

    /**
     * Accepts a comma or a dot as the decimal mark and drops every other character: "1,5 kg" gives
     * 1.5 and "-3" gives 3.0. Text with two marks, such as "1.2.3", or with no digits gives 0.0.
     */
    fun parseNumber(input: String): Double {
        return input
            .replace(",", ".")
            .filter { it.isDigit() || it == '.' }
            .toDoubleOrNull()
            ?: 0.0
    }

    fun bindParameterView(context: Context, view: View) {
        // The given view must contain ly_contents. Each call appends one more row, so binding
        // twice shows the field twice.
        val content: LinearLayout = view.findViewById(R.id.ly_contents)!!
        val inflater = LayoutInflater.from(view.context)
        val binding = SerieEditBinding.inflate(inflater).apply {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            btnEditParameter.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
            textViewTitleEditParameter.text = context.getString(type.labelRes)
            etEditParameter.setText(formatValue(type, context))
            imageViewEditParameter.setImageResource(type.iconRes)
        }

        // Only editable rows start editing, through SerieCheckListener. That listener receives
        // this binding, this parameter and the host view.
        if (editable) {
            binding.btnEditParameter.apply {
                imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(context, R.color.corporate_color)
                )
                setOnClickListener(SerieCheckListener(binding, this@EditSerieParameter, context, view))
            }
        } else {
            binding.btnEditParameter.apply {
                imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(context, R.color.gray_edit_parameters_active)
                )
                setOnClickListener { listener?.showReadOnlyToast() }
            }
        }
        content.addView(binding.root)
    }

    /**
     * Passes the changed serie itself. Does nothing when no listener was given.
     */
    fun notifySerieChanged() { listener?.onSerieChanged(serie) }
}
