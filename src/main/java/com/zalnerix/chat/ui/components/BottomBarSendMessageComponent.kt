/*
 * Inflates the bar's layout into itself, resolves its views into the nested Binding, and wires two
 * click listeners: one on the send icon and one on the file area, each given this component and a
 * number. The public listener field starts null until the host sets it.
 */
package com.zalnerix.chat.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.view.ViewCompat
import app.center.listeners.DispatchingClickListener
import com.google.android.material.textfield.TextInputEditText
import com.proyecto.sportcentinela.R
import ui.listeners.AddElementClickListener

/** A conversation's input bar: the message field, its send icon, and the button that attaches an image. */
class BottomBarSendMessageComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface BottomBarSendMessageListener {
        fun onMessageChanged(message: String)
        fun requestStoragePermissions()
    }

    /** The bar's views; the send click reads the field, icon and progress under their shorter names. */
    class Binding(root: View) {
        @JvmField val editTextComponent: TextInputEditText = ViewCompat.requireViewById(root, R.id.edit_text_component)
        @JvmField val imageSendMessage: ImageView = ViewCompat.requireViewById(root, R.id.image_send_message)
        @JvmField val progressbasSendingMessage: ProgressBar = ViewCompat.requireViewById(root, R.id.progressbas_sending_message)
        @JvmField val linearSendFile: LinearLayout = ViewCompat.requireViewById(root, R.id.linear_send_file)
        @JvmField val messageInput: TextInputEditText = editTextComponent
        @JvmField val sendIcon: ImageView = imageSendMessage
        @JvmField val progress: ProgressBar = progressbasSendingMessage
    }

    @JvmField
    val binding: Binding

    @JvmField
    var listener: BottomBarSendMessageListener? = null

    init {
        orientation = HORIZONTAL
        // attachToRoot true adds the layout's views under this LinearLayout, laid out
        // horizontally. This must come before Binding, which looks them up within this component.
        LayoutInflater.from(context).inflate(R.layout.component_bottom_bar_send_message, this, true)
        binding = Binding(this)
        binding.imageSendMessage.setOnClickListener(AddElementClickListener(this, 2))
        binding.linearSendFile.setOnClickListener(DispatchingClickListener(this, 1))
    }

    companion object {
        const val STABLE = 0
    }
}
