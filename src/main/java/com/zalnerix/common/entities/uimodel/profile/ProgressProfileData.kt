/*
 * Describes the options that the progress tab lists. Each option's type supplies its string label,
 * its icon and the health test constant it opens, so a row needs nothing more than a type and an
 * optional custom name.
 */
package com.zalnerix.common.entities.uimodel.profile

import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments

/** The progress tab's option rows, as the center enables them. */
data class ProgressProfileData(val listOptionsProgress: List<ProgressProfileOptions>?)

/** One option row; without a name the type's own label is shown. */
data class ProgressProfileOptions(val name: String?, val type: ProgressProfileType)

/** The health test each option opens, with its label and icon. */
enum class ProgressProfileType(val resourceName: Int, val resourceIcon: Int, val testType: Int) {
    /**
     * All five types share one icon. Each testType is the HealthTestArguments constant of the same
     * name, running from 1 to 5.
     */
    FITQUEST(R.string.txt_option_fitquest, R.drawable.ic_option_test, HealthTestArguments.FITQUEST),
    FLEXIBILITY(R.string.txt_option_flexibility, R.drawable.ic_option_test, HealthTestArguments.FLEXIBILITY),
    STRENGTH(R.string.txt_option_strength, R.drawable.ic_option_test, HealthTestArguments.STRENGTH),
    PARQ(R.string.txt_option_parq, R.drawable.ic_option_test, HealthTestArguments.PARQ),
    NUTRITIONAL_ANALYSIS(R.string.txt_option_nutritional_analysis, R.drawable.ic_option_test, HealthTestArguments.NUTRITIONAL_ANALYSIS)
}
