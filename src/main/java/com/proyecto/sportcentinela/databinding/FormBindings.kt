/*
 * Gathers the form screens' bindings: two layouts that are inflated here, and four item rows bound
 * from views inflated elsewhere. Each binding finds its children once and forces each lookup with
 * !!, so a missing id throws NullPointerException as soon as the binding is built. The bind
 * functions also cast the row's root view, so a layout with a different root type fails with
 * ClassCastException.
 */
package com.proyecto.sportcentinela.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.proyecto.sportcentinela.R

/** Binding of fragment_form_page, one page of a form. */
class FragmentFormPageBinding(private val rootView: View, val recyclerViewForm: RecyclerView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentFormPageBinding {
            // attachToParent goes to inflate; when it is true with a parent, Android returns the
            // parent, so the binding's root and the recycler lookup then refer to the parent's
            // tree.
            val view: View = inflater.inflate(R.layout.fragment_form_page, parent, attachToParent)
            return FragmentFormPageBinding(view, view.findViewById<RecyclerView>(R.id.recycler_view_form)!!)
        }
    }
}

/** Binding of item_questionnaire, a questionnaire of the list. */
class ItemQuestionnaireBinding(
    private val rootView: View,
    val ivQuestionnaireAnswered: ImageView,
    val tvQuestionnaireName: TextView,
    val tvQuestionnaireStatus: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemQuestionnaireBinding {
            // The three row views come from the same inflate call, so with attachToParent true
            // they are searched for in the parent's tree too.
            val view: View = inflater.inflate(R.layout.item_questionnaire, parent, attachToParent)
            return ItemQuestionnaireBinding(
                view, view.findViewById<ImageView>(R.id.iv_questionnaire_answered)!!,
                view.findViewById<TextView>(R.id.tv_questionnaire_name)!!, view.findViewById<TextView>(R.id.tv_questionnaire_status)!!
            )
        }
    }
}

/** Binding of item_form_radiobutton, an option of a one-answer question. */
class ItemFormRadiobuttonBinding(val itemFormRadiobutton: RadioButton) : ViewBinding {
    /**
     * The radio button is itself the row's root, so the binding holds no other view; any other
     * view type fails the cast in bind.
     */
    override fun getRoot(): View = itemFormRadiobutton

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemFormRadiobuttonBinding(view as RadioButton)
    }
}

/** Binding of item_form_checkbox, an option of a several-answer question. */
class ItemFormCheckboxBinding(val itemFormCheckbox: CheckBox) : ViewBinding {
    /**
     * The checkbox is likewise the whole row, so bind accepts only a CheckBox.
     */
    override fun getRoot(): View = itemFormCheckbox

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemFormCheckboxBinding(view as CheckBox)
    }
}

/** Binding of item_form_checkbox_with_text: an option, and its comment in secondaryView's field. */
class ItemFormCheckboxWithTextBinding(
    val asLinearLayout: LinearLayout,
    val itemFormCheckbox: CheckBox,
    val secondaryView: View,
    val itemFormEditText: TextInputEditText
) : ViewBinding {
    override fun getRoot(): View = asLinearLayout

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemFormCheckboxWithTextBinding(
            view as LinearLayout, view.findViewById<CheckBox>(R.id.item_form_checkbox)!!,
            view.findViewById<View>(R.id.item_form_text_input_layout)!!, view.findViewById<TextInputEditText>(R.id.item_form_edit_text)!!
        )
    }
}

/** Binding of item_form_edittext, a text question's field. */
class ItemFormEdittextBinding(private val rootView: View, val itemFormEditText: TextInputEditText) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemFormEdittextBinding(view, view.findViewById<TextInputEditText>(R.id.item_form_edit_text)!!)
    }
}
