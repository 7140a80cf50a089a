/*
 * Holds the sign-up form fields and parcels them in a fixed order, which createFromParcel reads
 * back in the same order. A 0/1 presence int comes before each nullable Int and each nested
 * object, while nullable strings go straight through writeString. Preference and Terms write and
 * read themselves inline, so their layouts become part of this parcel's layout.
 */
package com.zalnerix.common.entities.api.register

import android.os.Parcel
import android.os.Parcelable

data class RegisterData(
    var birthday: String? = null,
    val email: String,
    var gender: Int? = null,
    var height: Int? = null,
    var idLanguage: Int? = null,
    val name: String,
    val password: String,
    var preference: Preference? = null,
    var terms: Terms? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RegisterData> {
        override fun createFromParcel(parcel: Parcel): RegisterData {
            // Arguments are read in exactly the order writeToParcel writes them; reordering either
            // side misaligns every later field.
            return RegisterData(
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Preference.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Terms.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<RegisterData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(birthday)
        out.writeString(email)

        // Example: gender 2 writes ints 1 then 2, but null writes only 0, so the reader takes null
        // and reads no value.
        if (gender == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(gender!!)
        }

        if (height == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(height!!)
        }

        if (idLanguage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(idLanguage!!)
        }

        out.writeString(name)
        out.writeString(password)

        if (preference == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            preference!!.writeToParcel(out, flags)
        }

        if (terms == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            terms!!.writeToParcel(out, flags)
        }

    }
}
