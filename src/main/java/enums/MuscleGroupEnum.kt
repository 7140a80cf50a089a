/*
 * Pairs each muscle-group filter's numeric id with the string resource that labels it, so one
 * entry carries both the number and the label text.
 */
package enums

import androidx.annotation.StringRes
import com.proyecto.sportcentinela.R

/**
 * Muscle groups of the strength and mobility filters; value is the catalogue's id, and the first
 * entry lists them all.
 */
enum class MuscleGroupEnum(val value: Int, @StringRes val nameGroup: Int) {
    /**
     * Value 0 stays apart from the ids 1 to 6 of the single groups.
     */
    ALL(0, R.string.txt_all_exercises),
    CHEST(1, R.string.txt_muscle_group_chest),
    BACK(2, R.string.txt_muscle_group_back),
    SHOULDERS(3, R.string.txt_muscle_group_shoulders),
    ARMS(4, R.string.txt_muscle_group_arms),
    LEGS(5, R.string.txt_muscle_group_legs),
    CORE(6, R.string.txt_muscle_group_core)
}
