/*
 * Holds the center home's data as data classes in which every field has a default, so each can be
 * built with no arguments. CenterContent nests CenterInfo, CenterConfiguration (with its
 * CenterSetting), the contacts and the menu.
 */
package com.zalnerix.common.entities.api

/** What the center home shows: the center, its settings, its contacts and its menu. */
data class CenterContent(
    val centerInfo: CenterInfo = CenterInfo(),
    val centerConfiguration: CenterConfiguration = CenterConfiguration(),
    val contacts: ArrayList<CenterContactData> = ArrayList(),
    val menu: OptionsMenu = OptionsMenu(),
)

/**
 * Both external booking URLs are nullable and default to null. The id defaults to 0 and the name
 * to an empty string.
 */
data class CenterInfo(
    val idCenter: Int = 0,
    val name: String = "",
    val urlExternalBooking: String? = null,
    val urlSecondaryExternalBooking: String? = null,
)

/** urlQRCode is the member's own QR (the access code the center's readers take). */
data class CenterConfiguration(
    val centerSetting: CenterSetting = CenterSetting(),
    val urlQRCode: String? = null,
)

/** hidePrimaryOption hides the virtual classes (option 1) even when the menu lists them. */
data class CenterSetting(
    val publicCapacityUrl: String = "",
    val hidePrimaryOption: Boolean = false,
)

/** A notice the center posts on its home. */
data class CenterNotice(
    val idNotice: Int = 0,
    val title: String = "",
    val text: String = "",
)
