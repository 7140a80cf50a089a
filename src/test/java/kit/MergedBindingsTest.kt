/*
 * Inflates each layout that the merged binding classes wrap and checks which view lands in every
 * field. Callers that read a generic field such as view, cardView or textView then get a known
 * widget, whichever layout filled it.
 */
package kit

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.databinding.ButtonRowBinding
import app.databinding.FormDynamicBinding
import app.databinding.OptionItemBinding
import com.proyecto.sportcentinela.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import testing.AppTest

/** Each kind of a merged binding keeps in each field the view its callers read there. */
class MergedBindingsTest : AppTest() {
    /**
     * Both are getters, so each use builds a new themed context over the application.
     */
    private val context get() = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater get() = LayoutInflater.from(context)

    @Test
    fun buttonRowTableRowKeepsTheSeparatorApartFromTheColumns() {
        val row = ButtonRowBinding.inflate(inflater)
        // In the table row the separator sits in textView and the two columns in cardView and
        // iconView, so here the fields do not follow their names.
        assertEquals(R.id.line_separator, row.textView.id)
        assertEquals(R.id.tv_column_1, row.cardView.id)
        assertEquals(R.id.tv_column_2, row.iconView.id)

        // Bound to item_button_with_icon instead, the same class maps cardView, iconView and
        // textView to that layout's card, icon and text.
        val button = ButtonRowBinding.bind(inflater.inflate(R.layout.item_button_with_icon, null, false))
        assertEquals(R.id.item_button_with_icon, button.cardView.id)
        assertEquals(R.id.iv_icon_button, button.iconView.id)
        assertEquals(R.id.tv_text_button_icon, button.textView.id)
    }

    @Test
    fun formDynamicNamesTheTitleAndTheContainerOfEachKind() {
        // Each inflate method fills view and layout with a different pair of widgets for its kind
        // of row.
        val form = FormDynamicBinding.inflateDynamicForm(inflater, FrameLayout(context))
        assertEquals(R.id.item_form_title, form.view.id)
        assertEquals(R.id.layout_dynamic_form, form.layoutDynamicForm.id)

        val selector = FormDynamicBinding.inflateCheckSelector(inflater, FrameLayout(context))
        assertEquals(R.id.cb_selector, selector.view.id)
        assertEquals(R.id.tv_direction_selector, selector.layout.id)

        val header = FormDynamicBinding.inflateDoubleHeader(inflater)
        assertEquals(R.id.tv_column_header_1, header.rootView.id)
        assertEquals(R.id.tv_column_header_2, header.view.id)
        // For the double header, root and layout are one LinearLayout, while rootView and view
        // hold the two header columns.
        assertSame(header.root, header.layout)
        assertEquals(LinearLayout::class.java, header.root.javaClass)
    }

    @Test
    fun optionItemBindsCardIconAndName() {
        val option = OptionItemBinding.bind(inflater.inflate(R.layout.item_option_button_with_text, null, false))
        assertEquals(R.id.cardview_item_option, (option.cardView as View).id)
        assertEquals(R.id.iv_icon_option, option.iconView.id)
        assertEquals(R.id.tv_name_option, option.nameText.id)
    }
}
