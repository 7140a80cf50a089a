/*
 * Inflates the toolbar layout into itself and keeps the photo, name and status views. Setters
 * write to them, the back view goes to a ClickDispatcher, and a status tap calls listener.onRetry.
 * typing, typingVisible and setIsOnlineStatus all write the same status TextView, so the last call
 * decides what shows.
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
import app.click.ClickDispatcher
import com.bumptech.glide.Glide
import com.proyecto.sportcentinela.R

/**
 * A conversation's toolbar: back, the professional's photo and name, and a status line that shows
 * whether the professional is online or who is typing; a tap on it tries the connection again.
 */
class ToolbarConversationComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface ToolbarListener {
        fun onBack()
        fun onRetry()
    }

    @JvmField
    var listener: ToolbarListener? = null

    private val photo: ImageView
    private val name: TextView
    private val status: TextView

    /**
     * Takes a View visibility constant, such as View.VISIBLE or View.GONE, and passes it straight
     * to the status line.
     */
    var typingVisible: Int
        get() = status.visibility
        set(value) {
            status.visibility = value
        }

    var typing: String?
        get() = status.text?.toString()
        set(value) {
            status.text = value
        }

    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.component_toolbar_conversation, this, true)
        photo = ViewCompat.requireViewById(this, R.id.iv_conversation_photo)
        name = ViewCompat.requireViewById(this, R.id.tv_conversation_toolbar_name)
        status = ViewCompat.requireViewById(this, R.id.tv_conversation_toolbar_status)
        ViewCompat.requireViewById<View>(this, R.id.iv_conversation_back).setOnClickListener(ClickDispatcher(this, 2))
        // Taps are ignored while listener is null.
        status.setOnClickListener { listener?.onRetry() }
    }

    fun setUrlPhoto(url: String?) {
        // Glide.with(photo) ties the request to the view, and nofoto shows when the load fails.
        Glide.with(photo).load(url).error(R.drawable.nofoto).into(photo)
    }

    fun setNameConversation(name: String?) {
        this.name.text = name
    }

    fun setIsOnlineStatus(online: Boolean) {
        status.text = context.getString(if (online) R.string.txt_online else R.string.txt_offline)
        // Forces the line visible, undoing an earlier typingVisible of GONE.
        status.visibility = View.VISIBLE
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
