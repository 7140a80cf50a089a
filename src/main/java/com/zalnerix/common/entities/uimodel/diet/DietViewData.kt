/*
 * Passes an optional diet between screens inside a Parcel. The diet is written as one JSON string
 * with Gson and parsed back into a Diet on the other side.
 */
package com.zalnerix.common.entities.uimodel.diet

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.zalnerix.common.entities.api.diet.Diet

/** What the diet screen opens with: a day's diet already loaded, if any. */
class DietViewData(val menuDiet: Diet?) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null diet writes a null string, and createFromParcel reads that back as a null diet.
        parcel.writeString(menuDiet?.let { Gson().toJson(it) })
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DietViewData> {
        /**
         * This reads exactly the one string that writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel) =
            DietViewData(parcel.readString()?.let { Gson().fromJson(it, Diet::class.java) })

        override fun newArray(size: Int) = arrayOfNulls<DietViewData>(size)
    }
}
