package com.zalnerix.common.entities.api

/** A contact of the center; only the field of its type is read. */
data class CenterContactData(
    val typeContact: TypeContact = TypeContact.EXTERNAL_LINK,
    val name: String? = null,
    val phoneNumber: String? = null,
    val email: String? = null,
    val urlSite: String? = null,
    val lat: String? = null,
    val lng: String? = null,
    val instagram: String? = null,
    val facebook: String? = null,
)
