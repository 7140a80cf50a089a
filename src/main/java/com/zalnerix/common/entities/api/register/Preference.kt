/*
 * Carries one boolean flag and lets Android parcel it as a single int, so it can travel inline
 * inside RegisterData's parcel.
 */
package com.zalnerix.common.entities.api.register

import android.os.Parcel
import android.os.Parcelable

data class Preference(val wantPreference: Boolean) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Preference> {
        override fun createFromParcel(parcel: Parcel): Preference {
            return Preference(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Preference?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Written as 1 or 0; the reader maps any nonzero int back to true.
        out.writeInt(if (wantPreference) 1 else 0)
    }
}
