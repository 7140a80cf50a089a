/*
 * Holds the workout screen's six navigation arguments and rebuilds them from the destination's
 * Bundle through fromBundle.
 */
package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The session the workout screen shows, as SessionNavDirections puts it.
 */
class WorkoutFragmentArgs(
    @JvmField val title: String,
    @JvmField val subtitle: String,
    @JvmField val goal: String,
    @JvmField val urlImageGoal: String?,
    @JvmField val numberSessionWeek: Int,
    @JvmField val numberSessionDay: Int
) : NavArgs {
    companion object {
        /**
         * Missing text keys become empty strings, a missing urlImageGoal stays null and missing
         * numbers read as 0, so an incomplete Bundle never throws.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = WorkoutFragmentArgs(
            bundle.getString("title").orEmpty(),
            bundle.getString("subtitle").orEmpty(),
            bundle.getString("goal").orEmpty(),
            bundle.getString("urlImageGoal"),
            bundle.getInt("numberSessionWeek"),
            bundle.getInt("numberSessionDay")
        )
    }
}
