/*
 * Passes the sport detail screen's arguments through a Bundle. toBundle writes all three keys, and
 * fromBundle reads them back, with sport and activity optional.
 */
package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.Sport
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData

/** The sport, or the class, shown, and the day it is added to. */
class AddOrReplaceSportDetailFragmentArgs(
    @JvmField val sport: Sport?,
    @JvmField val activity: Activity?,
    @JvmField val basicData: AddOrReplaceBasicData
) : NavArgs {
    fun toBundle() = Bundle().apply {
        // A null sport or activity is stored under its key and reads back as null.
        putParcelable("sport", sport)
        putParcelable("activity", activity)
        putParcelable("basicData", basicData)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddOrReplaceSportDetailFragmentArgs {
            // The class loader is set first so the parcelables can be rebuilt. A missing basicData
            // makes !! throw, while a missing sport or activity stays null.
            bundle.classLoader = AddOrReplaceBasicData::class.java.classLoader
            return AddOrReplaceSportDetailFragmentArgs(
                BundleCompat.getParcelable(bundle, "sport", Sport::class.java),
                BundleCompat.getParcelable(bundle, "activity", Activity::class.java),
                BundleCompat.getParcelable(bundle, "basicData", AddOrReplaceBasicData::class.java)!!
            )
        }
    }
}
