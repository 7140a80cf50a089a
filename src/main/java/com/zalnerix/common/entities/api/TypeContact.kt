/*
 * Gives each way of reaching a center contact the string and drawable resources its row is drawn
 * with.
 */
package com.zalnerix.common.entities.api

import com.proyecto.sportcentinela.R

/** How a contact of the center is reached, with its row's label (none: the contact's name) and icon. */
enum class TypeContact(val resourceString: Int?, val resourceImage: Int) {
    /**
     * Every kind shares one drawable, so only the label tells the rows apart.
     */
    CALL(R.string.txt_contact_call, R.drawable.ic_center_contact),
    DATE_TECNICAL(R.string.txt_contact_date_technical, R.drawable.ic_center_contact),
    WEBSITE(R.string.txt_contact_website, R.drawable.ic_center_contact),
    LOCATION(R.string.txt_contact_location, R.drawable.ic_center_contact),
    SEND_EMAIL(R.string.txt_contact_email, R.drawable.ic_center_contact),
    /**
     * This is the only kind whose resourceString is null, so readers of that field must handle
     * null.
     */
    EXTERNAL_LINK(null, R.drawable.ic_center_contact),
    INSTAGRAM(R.string.txt_contact_instagram, R.drawable.ic_center_contact),
    FACEBOOK(R.string.txt_contact_facebook, R.drawable.ic_center_contact),
}
