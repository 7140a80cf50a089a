/*
 * Each constant carries the label and icon resources that a series row shows. Several constants
 * share resources: DURATION and TIME share one label, and all share one icon.
 */
package app.training.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.proyecto.sportcentinela.R

/**
 * The fields of a series that can be shown or edited, with their label and icon.
 */
enum class SerieField(@StringRes val labelRes: Int, @DrawableRes val iconRes: Int) {
    REP(R.string.txt_serie_repetitions, R.drawable.ic_serie_field),
    LOAD(R.string.txt_serie_load, R.drawable.ic_serie_field),
    KILOGRAM(R.string.txt_serie_weight, R.drawable.ic_serie_field),
    DURATION(R.string.txt_serie_duration, R.drawable.ic_serie_field),
    TIME(R.string.txt_serie_duration, R.drawable.ic_serie_field),
    PAUSE(R.string.txt_serie_rest, R.drawable.ic_serie_field),
    DISTANCE(R.string.txt_serie_distance, R.drawable.ic_serie_field),
    DATE(R.string.txt_serie_date, R.drawable.ic_serie_field),
    HOUR(R.string.txt_serie_hour, R.drawable.ic_serie_field);

    /** The names the activity log's details use for the same fields. */
    companion object {
        @JvmField val REPETITIONS = REP
        @JvmField val WEIGHT = KILOGRAM
        @JvmField val EXECUTION_TIME = TIME
        @JvmField val REST_TIME = PAUSE
    }
}
