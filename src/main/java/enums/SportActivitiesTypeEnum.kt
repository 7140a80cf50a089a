/*
 * Pairs each activities sub-filter's number with its label's string resource; value is not the
 * ordinal, since SPORTS is 13 but its ordinal is 2.
 */
package enums

import androidx.annotation.StringRes
import com.proyecto.sportcentinela.R

/**
 * Sub-filters of the activities type: -1 lists classes and sports, 0 the center's classes and 13
 * the sports.
 */
enum class SportActivitiesTypeEnum(val value: Int, @StringRes val nameEnum: Int) {
    ALL(-1, R.string.txt_all_activities),
    CLASSES(0, R.string.txt_sport_center_classes),
    SPORTS(13, R.string.txt_sport)
}
