/*
 * Wraps an inflated component_your_assistant layout in typed fields. inflate inflates the layout,
 * finds the header, the loading view and the progress card's views by id, and hands them to the
 * constructor. The nested Content groups the card's texts and progress bar, so callers reach them
 * as contentLayout.tvProgress and the like.
 */
package com.zalnerix.diary.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.proyecto.sportcentinela.R

/** Binding of component_your_assistant, the diary's induction assistant card. */
class ComponentYourAssistantBinding(
    @JvmField val root: View,
    val headerLayout: View,
    val loadingView: View,
    val contentLayout: Content
) : ViewBinding {
    override fun getRoot(): View = root

    /** The card with the assistant's progress. */
    class Content(
        val card: View,
        val tvYouCompleted: TextView,
        val tvProgress: TextView,
        val progressBar: ProgressBar,
        val tvYouHaveFinished: TextView
    )

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ComponentYourAssistantBinding {
            // With attachToParent true and a parent given, the inflater returns the parent, so the
            // id lookups below then search the parent's whole subtree.
            val view: View = inflater.inflate(R.layout.component_your_assistant, parent, attachToParent)
            return ComponentYourAssistantBinding(
                view, view.child(R.id.header_layout), view.child(R.id.loading_view),
                Content(
                    view.child(R.id.content_layout), view.child(R.id.tv_you_completed),
                    view.child(R.id.tv_assistant_progress), view.child(R.id.pb_assistant_progress),
                    view.child(R.id.tv_you_have_finished)
                )
            )
        }
    }
}
