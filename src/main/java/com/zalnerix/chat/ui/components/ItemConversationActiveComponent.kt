/*
 * Builds a horizontal row with 8dp padding from component_item_conversation_active. setData fills
 * it from one ConversationActive: the name, the last text, a date label formatted from a pattern
 * resource in the zone's zoneIana, an unread line, and the avatar through Glide.
 */
package com.zalnerix.chat.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.uimodel.chat.ConversationActive
import extensions.formatDateLabel

/** A conversation of the chat list: the professional, the last message, its date and the unread count. */
class ItemConversationActiveComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        // Converts dp to pixels: density 2.0 gives 16px, and 1.33 gives 10.64, which toInt
        // truncates to 10.
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        LayoutInflater.from(context).inflate(R.layout.component_item_conversation_active, this, true)
    }

    fun setData(conversation: ConversationActive, timeZoneData: TimeZoneData) {
        // Views are looked up again on every setData call, and each lookup throws if its id is
        // missing.
        ViewCompat.requireViewById<TextView>(this, R.id.tv_conversation_name).text = conversation.name
        ViewCompat.requireViewById<TextView>(this, R.id.tv_conversation_text).text = conversation.text
        ViewCompat.requireViewById<TextView>(this, R.id.tv_conversation_date).text =
            conversation.date.formatDateLabel(context.getString(R.string.txt_date_with_text), timeZoneData.zoneIana)
        ViewCompat.requireViewById<TextView>(this, R.id.tv_conversation_unread).apply {
            text = context.getString(R.string.txt_unread_messages, conversation.unreadMessages)
            // The text is set even at zero, but only a positive count shows it.
            visibility = if (conversation.unreadMessages > 0) View.VISIBLE else View.GONE
        }
        ViewCompat.requireViewById<ImageView>(this, R.id.iv_conversation_avatar).let {
            // Glide.with(it) ties the request to the view, and nofoto shows when the load fails.
            Glide.with(it).load(conversation.urlImage).error(R.drawable.nofoto).into(it)
        }
    }
}
