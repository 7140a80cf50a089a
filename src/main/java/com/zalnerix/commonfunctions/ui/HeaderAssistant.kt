/*
 * Inflates the header layout into itself. Screens attach click listeners to its back, wallet,
 * right, avatar and settings icons through these setters and set the title through text, and the
 * binding stays public for any other access.
 */
package com.zalnerix.commonfunctions.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.proyecto.sportcentinela.databinding.ComponentHeaderAssistantBinding

/**
 * Header of the member's main screens: back icon, the member's avatar on the left, and the wallet
 * and one action icon on the right.
 */
class HeaderAssistant @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val headerAssistantBinding: ComponentHeaderAssistantBinding =
        ComponentHeaderAssistantBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Passing null clears the listener, as setOnClickListener does.
     */
    fun setOnClickLeftListener(listener: View.OnClickListener?) {
        headerAssistantBinding.btnBack.setOnClickListener(listener)
    }

    fun setOnClickWalletListener(listener: View.OnClickListener?) {
        headerAssistantBinding.walletIcon.setOnClickListener(listener)
    }

    fun setOnClickRightListener(listener: View.OnClickListener?) {
        headerAssistantBinding.rightIcon.setOnClickListener(listener)
    }

    // profile: the title beside the avatar, and a tap on the avatar itself (change photo)
    var text: CharSequence?
        get() = headerAssistantBinding.title.text
        set(value) {
            // The getter reads back from the same TextView, so it returns whatever was set last.
            headerAssistantBinding.title.text = value
        }

    /**
     * The tap goes to the avatar image itself, not to a separate button.
     */
    fun setOnClickEditProfileImageListener(listener: View.OnClickListener?) {
        headerAssistantBinding.avatar.setOnClickListener(listener)
    }

    /** The settings icon, shown once a screen gives it a listener. */
    fun setOnClickSettingsListener(listener: View.OnClickListener?) {
        // The icon is made visible before the listener is set, and nothing here hides it again. A
        // null listener therefore still leaves it visible.
        headerAssistantBinding.settingsIcon.visibility = View.VISIBLE
        headerAssistantBinding.settingsIcon.setOnClickListener(listener)
    }
}
