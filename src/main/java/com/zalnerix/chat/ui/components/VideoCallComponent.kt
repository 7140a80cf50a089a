/*
 * Inflates a horizontal card and fills it from a Config: the name text, the photo loaded with
 * Glide (the nofoto drawable on a load error), and the join and decline buttons, each given a
 * listener that holds the whole Config. The init block only inflates, so setConfigComponent must
 * run after construction. Until then the buttons have no listeners and the texts are those of the
 * layout.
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
import app.center.listeners.DispatchingClickListener
import com.bumptech.glide.Glide
import com.proyecto.sportcentinela.R
import ui.listeners.AddElementClickListener

/** The card of a video room a professional opened: who, and joining or declining it. */
class VideoCallComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** Who opened the room, the room ([data], also [item]), and what joining and declining do with it. */
    class Config(
        @JvmField val name: String?,
        @JvmField val urlPhoto: String?,
        @JvmField val data: String,
        @JvmField val onClick: (String) -> Unit,
        @JvmField val onSelected: (String) -> Unit,
    ) {
        /**
         * Always equal to data, because it is set once at construction, so both fields name the
         * same room string.
         */
        @JvmField
        val item: String = data
    }

    init {
        orientation = HORIZONTAL
        // attachToRoot is true, so the layout's views become children of this card and the
        // requireViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.component_videocall, this, true)
    }

    fun setConfigComponent(config: Config) {
        ViewCompat.requireViewById<TextView>(this, R.id.tv_videocall_name).text = config.name
        ViewCompat.requireViewById<ImageView>(this, R.id.iv_videocall_photo).let {
            Glide.with(it).load(config.urlPhoto).error(R.drawable.nofoto).into(it)
        }
        // Join and decline get different listener classes, but each receives the same Config with
        // the room string and both callbacks.
        ViewCompat.requireViewById<View>(this, R.id.btn_videocall_join).setOnClickListener(DispatchingClickListener(config, 2))
        ViewCompat.requireViewById<View>(this, R.id.btn_videocall_decline).setOnClickListener(AddElementClickListener(config, 3))
    }

    companion object {
        const val STABLE = 0
    }
}
