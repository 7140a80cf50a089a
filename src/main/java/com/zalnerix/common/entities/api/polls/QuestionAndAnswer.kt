/*
 * Parcels a chosen poll answer by hand, so the write and read methods must handle the same fields
 * in the same order.
 */
package com.zalnerix.common.entities.api.polls

import android.os.Parcel
import android.os.Parcelable

/** The answer chosen for one question, with its text when the answer takes one. */
data class QuestionAndAnswer(
    val textAnswer: String,
    val idAnswer: Int,
    val idQuestion: Int
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    /**
     * The write order is textAnswer, then idAnswer, then idQuestion; createFromParcel reads them
     * back in that order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(textAnswer)
        out.writeInt(idAnswer)
        out.writeInt(idQuestion)
    }

    companion object {
        /**
         * Makes CREATOR a static field, which is where Android looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuestionAndAnswer> {
            // orEmpty turns a null read back into an empty string, because textAnswer is non-null.
            override fun createFromParcel(parcel: Parcel) =
                QuestionAndAnswer(parcel.readString().orEmpty(), parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<QuestionAndAnswer>(size)
        }
    }
}
