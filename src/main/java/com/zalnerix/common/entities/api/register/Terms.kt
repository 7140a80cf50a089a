/*
 * Wraps the acceptance flag and parcels it as one int, nested inside RegisterData's parcel after
 * its presence marker.
 */
package com.zalnerix.common.entities.api.register

import android.os.Parcel
import android.os.Parcelable

data class Terms(val isAcceptedLOPD: Boolean) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Terms> {
        override fun createFromParcel(parcel: Parcel): Terms {
            return Terms(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Terms?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Stored as 1 or 0; on read any nonzero value counts as accepted.
        out.writeInt(if (isAcceptedLOPD) 1 else 0)
    }
}
