/*
 * Carries the optional ElbeMexAction for the ElbeMex activity as navigation arguments, which
 * fromBundle reads from a Bundle. A Bundle without the "elbeMexAction" key yields args whose
 * action is null. When the key is present, its value is cast to ElbeMexAction, but first
 * UnsupportedOperationException is thrown if that class implements neither Parcelable nor
 * Serializable. Equality and hashing depend only on the action, so two instances with equal
 * actions, or with both null, compare equal.
 */
package elbemex

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.elbemex.ElbeMexAction
import java.io.Serializable

class ElbeMexActivityArgs(
    val elbeMexAction: ElbeMexAction? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ElbeMexActivityArgs {
            // The class loader is set before reading so a parcelled ElbeMexAction can be
            // rebuilt with this module's classes.
            bundle.classLoader = ElbeMexActivityArgs::class.java.classLoader
            val __elbeMexAction : ElbeMexAction?
            if (bundle.containsKey("elbeMexAction")) {
                // The test checks the declared class, not the stored value, so it gives the same
                // result for every bundle that contains the key.
                if (Parcelable::class.java.isAssignableFrom(ElbeMexAction::class.java) ||
                    Serializable::class.java.isAssignableFrom(ElbeMexAction::class.java)) {
                    __elbeMexAction = bundle.get("elbeMexAction") as ElbeMexAction?
                } else {
                    throw UnsupportedOperationException(ElbeMexAction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __elbeMexAction = null
            }
            return ElbeMexActivityArgs(__elbeMexAction)
        }
    }

    override fun toString(): String {
        return "ElbeMexActivityArgs(elbeMexAction=$elbeMexAction)"
    }

    override fun hashCode(): Int {
        // A null action hashes to 0.
        var result = elbeMexAction?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ElbeMexActivityArgs) return false

        if (elbeMexAction != other.elbeMexAction) return false

        return true
    }
}
