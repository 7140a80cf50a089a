/*
 * Carries the booking detail screen's single navigation argument, an InductionAssistantConfigData
 * stored as a Serializable under "inductionConfigData", and derives the booking action from it.
 * fromBundle rebuilds the args and throws IllegalArgumentException when the key is absent. The two
 * action properties read the config on every access, falling back to a default BookingAction when
 * it has none.
 */
package com.zalnerix.inductionassistant.ui.fragments

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import com.zalnerix.common.entities.uimodel.inductionAssistant.InductionAssistantConfigData

/** The booking detail's argument, "inductionConfigData" (ActionToBookingDetailFragment). */
data class InductionBookingDetailFragmentArgs(val inductionConfigData: InductionAssistantConfigData) : NavArgs {
    /** What to book or cancel; without one, a new induction appointment. */
    val bookingAction: BookingAction
        get() = inductionConfigData.bookingAction ?: BookingAction()

    /**
     * Returns the same thing as bookingAction. When the config's action is null, every read builds
     * a new BookingAction, so two reads are not the same instance.
     */
    val action: BookingAction
        get() = bookingAction

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InductionBookingDetailFragmentArgs {
            // The class loader is set before getSerializable so the bundle can rebuild the app's
            // own config type.
            bundle.classLoader = InductionBookingDetailFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val data = bundle.getSerializable("inductionConfigData") as InductionAssistantConfigData?
                ?: throw IllegalArgumentException("Required argument \"inductionConfigData\" is missing")
            return InductionBookingDetailFragmentArgs(data)
        }
    }
}
