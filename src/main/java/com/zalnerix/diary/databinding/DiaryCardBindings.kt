/*
 * Holds the small bindings for views included in diary cards. Each bind finds its children by id
 * through child and keeps the included view as its root, except DiaryBasicCardBinding, whose root
 * is the card itself. The extra getters of DiaryBasicCardBinding give one view under several
 * names, so tvMessage and tvDescription are always the subtitle.
 */
package com.zalnerix.diary.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import com.proyecto.sportcentinela.R

/** item_button_with_icon, included in a diary card: a card button whose label is tv_text_button_icon. */
class ItemButtonWithIconBinding(private val rootView: View, val itemButtonWithIcon: CardView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemButtonWithIconBinding(view, view.child(R.id.item_button_with_icon))
    }
}

/** item_diary_button, included in a diary card: a text button. */
class ItemButtonBinding(private val rootView: View, val itemButton: View, val tvTextButton: TextView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemButtonBinding(view, view.child(R.id.item_button), view.child(R.id.tv_text_button))
    }
}

/**
 * item_diary_basic_card, a diary card's empty state; the cards read its card and lines under
 * several names.
 */
class DiaryBasicCardBinding(
    val card: View,
    val tvTitle: TextView,
    val tvSubtitle: TextView,
    val ivDiaryItemBasicDiaryImage: ImageView
) : ViewBinding {
    override fun getRoot(): View = card

    val tvMessage: TextView get() = tvSubtitle
    val tvDescription: TextView get() = tvSubtitle
    val cardNotWorkout: View get() = card
    val cardContainer: View get() = card

    companion object {
        @JvmStatic
        fun bind(view: View) = DiaryBasicCardBinding(
            view,
            view.child(R.id.tv_diary_item_basic_diary_title),
            view.child(R.id.tv_diary_item_basic_diary_subtitle),
            view.child(R.id.iv_diary_item_basic_diary_image)
        )
    }
}

/** The child view [id] of this view, typed as the binding field it fills. */
internal fun <T : View> View.child(id: Int): T = findViewById<T>(id)!!
