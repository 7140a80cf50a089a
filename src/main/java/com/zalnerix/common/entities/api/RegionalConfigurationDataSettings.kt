/*
 * Holds regional display settings parsed from JSON and lets them be passed between Android
 * components as a Parcelable. Gson fills the constructor properties from the JSON keys in the
 * annotations. writeToParcel flattens every property into a Parcel, and the nested Creator
 * rebuilds an instance by reading the values back in the same sequence. The write order and the
 * read order are one shared contract. Changing a field means editing the constructor, the Creator
 * and writeToParcel together.
 */
package com.zalnerix.common.entities.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Each property takes its JSON key from its SerializedName value. Renaming a Kotlin property does
 * not change the key Gson expects, but editing an annotation string does.
 */
data class RegionalConfigurationDataSettings(
    @SerializedName("id") val id: Int,
    @SerializedName("description") val description: String,

    @SerializedName("centimeters") val centimeters: Double,
    @SerializedName("centimetersText") val centimetersText: String,
    @SerializedName("centimetersLargeText") val centimetersLargeText: String,

    @SerializedName("meters") val meters: Double,
    @SerializedName("metersText") val metersText: String,
    @SerializedName("metersTextLarge") val metersTextLarge: String,

    @SerializedName("metersAlternative") val metersAlternative: Double,
    @SerializedName("metersTextAlternative") val metersTextAlternative: String,
    @SerializedName("metersTextLargeAlternative") val metersTextLargeAlternative: String,

    @SerializedName("kilometers") val kilometers: Double,
    @SerializedName("kilometersText") val kilometersText: String,
    @SerializedName("kilometersTextLarge") val kilometersTextLarge: String,

    @SerializedName("grams") val grams: Double,
    @SerializedName("gramsText") val gramsText: String,

    @SerializedName("kilograms") val kilograms: Double,
    @SerializedName("kilogramsText") val kilogramsText: String,
    @SerializedName("texto_Largo_kg") val texto_Largo_kg: String,

    @SerializedName("date") val date: String,
    @SerializedName("idDate") val idDate: Int,
    @SerializedName("codeLanguage") val codeLanguage: String,
    @SerializedName("firstWeekDay") val firstWeekDay: Int,
    @SerializedName("codeCountry") val codeCountry: String,

    @SerializedName("metros2") val metros2: Double,
    @SerializedName("texto_Metros2") val texto_Metros2: String,
    @SerializedName("texto_Largo_Metros2") val texto_Largo_Metros2: String,
    @SerializedName("fecha2") val fecha2: String,

    @SerializedName("showMeridian") val showMeridian: Boolean
) : Parcelable {

    // Gets the object that CREATOR points to, so the Android runtime calls it whenever a parcelled
    // instance is unpacked.
    class Creator : Parcelable.Creator<RegionalConfigurationDataSettings> {
        /**
         * Arguments are read positionally in exactly the order writeToParcel writes them, for
         * example int, string, then three double-string-string groups. A swapped or missing read
         * shifts every later value. Each readString() result is forced with !!, so a null string
         * in the Parcel throws NullPointerException here.
         */
        override fun createFromParcel(parcel: Parcel) =
            RegionalConfigurationDataSettings(

                parcel.readInt(),
                parcel.readString()!!,

                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,

                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,

                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,

                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,

                parcel.readDouble(),
                parcel.readString()!!,

                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,

                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,

                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,

                parcel.readInt() != 0
            )

        /**
         * Creates an array of the requested size with every slot null, for the runtime to fill
         * when unparcelling arrays of this type.
         */
        override fun newArray(size: Int): Array<RegionalConfigurationDataSettings?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RegionalConfigurationDataSettings> = Creator()
    }


    // Returning 0 declares that no special objects, such as file descriptors, are in the parcelled
    // contents.
    override fun describeContents(): Int {
        return 0
    }

    // The flags value is not used; the output is the same for every call.
    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeInt(id)
        out.writeString(description)

        out.writeDouble(centimeters)
        out.writeString(centimetersText)
        out.writeString(centimetersLargeText)

        out.writeDouble(meters)
        out.writeString(metersText)
        out.writeString(metersTextLarge)

        out.writeDouble(metersAlternative)
        out.writeString(metersTextAlternative)
        out.writeString(metersTextLargeAlternative)

        out.writeDouble(kilometers)
        out.writeString(kilometersText)
        out.writeString(kilometersTextLarge)

        out.writeDouble(grams)
        out.writeString(gramsText)

        out.writeDouble(kilograms)
        out.writeString(kilogramsText)
        out.writeString(texto_Largo_kg)

        // The date, language, week-start and country values sit between the kilogram group and the
        // square-metre group, matching the Creator's reads.
        out.writeString(date)
        out.writeInt(idDate)
        out.writeString(codeLanguage)
        out.writeInt(firstWeekDay)
        out.writeString(codeCountry)

        out.writeDouble(metros2)
        out.writeString(texto_Metros2)
        out.writeString(texto_Largo_Metros2)
        out.writeString(fecha2)

        // Parcel has no boolean write here, so true goes out as 1 and false as 0. The Creator
        // reads any nonzero int back as true.
        out.writeInt(if (showMeridian) 1 else 0)
    }
}
