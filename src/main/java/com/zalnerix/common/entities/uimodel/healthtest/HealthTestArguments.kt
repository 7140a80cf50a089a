/*
 * Passes a health test's type and title to the screen that opens it. The type is one of the
 * companion's constants, 1 to 7.
 */
package com.zalnerix.common.entities.uimodel.healthtest

import java.io.Serializable

/** Which health test screen to open and its title. */
data class HealthTestArguments(val type: Int, val title: String) : Serializable {
    /** The title, under the name the nutritional analysis reads. */
    val testName: String get() = title

    /**
     * ProgressProfileType uses the first five of these constants as its testType.
     */
    companion object {
        const val FITQUEST = 1
        const val FLEXIBILITY = 2
        const val STRENGTH = 3
        const val PARQ = 4
        const val NUTRITIONAL_ANALYSIS = 5
        const val WEIGHING_HISTORY = 6
        const val WEIGH = 7
    }
}
