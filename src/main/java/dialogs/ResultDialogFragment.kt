/*
 * Renders a ResultData in dialog_result: the level picks the icon tint, and null texts hide their
 * views. The type decides which buttons show: button 2 for DOUBLE_BUTTON_TEXT and
 * TRIPLE_BUTTON_TEXT, and button 3 only for TRIPLE_BUTTON_TEXT. A triple dialog routes all three
 * buttons to listenerOption by index, while the other types use listener1 for button 1. The close
 * icon always runs closeAction, and newInstance builds the dialog with its data.
 */
package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.core.view.ViewCompat
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen

/**
 * Dialog that tells the outcome of an action: an icon coloured by level, a title, up to three
 * texts and one to three buttons, as [resultData] describes. Each button closes the dialog and
 * then runs its listener, so the listener may leave the screen that shows it.
 */
class ResultDialogFragment : DialogFragment() {

    /** A button or the close icon of the dialog. */
    interface Listener {
        /**
         * Runs after the dialog has been dismissed.
         */
        fun onClick()

        /** The same, under the name the merged click branch calls (MultiClickListener 5). */
        fun onButtonClick() = onClick()
    }

    /** The option buttons of a TRIPLE_BUTTON_TEXT dialog, by position from 0. */
    interface OptionListener {
        /**
         * Called only for TRIPLE_BUTTON_TEXT, in which case listener1 is not used.
         */
        fun onOptionSelected(option: Int)
    }

    /**
     * newInstance is the only place in this class that fills this field.
     */
    @JvmField
    var resultData: ResultData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_result, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Nothing to show once the data is gone, for example after the process was recreated.
        val data = resultData ?: return dismiss()
        // The when covers every LevelResultScreen, so a new level must be added here or this code
        // stops compiling.
        val color = when (data.level) {
            LevelResultScreen.SUCCESS -> R.color.kit_level_success
            LevelResultScreen.WARNING -> R.color.kit_level_warning
            LevelResultScreen.ERROR -> R.color.kit_level_error
        }
        // Only the tint changes; the icon drawable itself comes from the layout.
        ViewCompat.requireViewById<ImageView>(view, R.id.iv_result_icon).setColorFilter(ContextCompat.getColor(view.context, color))
        showText(view, R.id.tv_result_title, data.title)
        showText(view, R.id.tv_result_subtitle, data.subtitle)
        showText(view, R.id.tv_result_text1, data.text1)
        showText(view, R.id.tv_result_text2, data.text2)
        showText(view, R.id.tv_result_text3, data.text3)

        val button1 = ViewCompat.requireViewById<Button>(view, R.id.btn_result_1)
        val button2 = ViewCompat.requireViewById<Button>(view, R.id.btn_result_2)
        val button3 = ViewCompat.requireViewById<Button>(view, R.id.btn_result_3)
        // Button 1 always shows and defaults to the accept string; buttons 2 and 3 take their
        // texts as given, even when null.
        button1.text = data.textButton1 ?: getString(R.string.txt_kit_accept)
        button2.text = data.textButton2
        button3.text = data.textButton3
        // Example: DOUBLE_BUTTON_TEXT shows buttons 1 and 2, TRIPLE_BUTTON_TEXT shows all three,
        // and any other type shows button 1 alone.
        button2.visibility = if (data.type == TypeResultScreen.DOUBLE_BUTTON_TEXT ||
            data.type == TypeResultScreen.TRIPLE_BUTTON_TEXT) View.VISIBLE else View.GONE
        button3.visibility = if (data.type == TypeResultScreen.TRIPLE_BUTTON_TEXT) View.VISIBLE else View.GONE

        if (data.type == TypeResultScreen.TRIPLE_BUTTON_TEXT) {
            // option is the button's index: button 1 reports 0, button 2 reports 1 and button 3
            // reports 2, each after the dialog closes.
            listOf(button1, button2, button3).forEachIndexed { option, button ->
                button.setOnClickListener {
                    dismiss()
                    data.listenerOption?.onOptionSelected(option)
                }
            }
        } else {
            // Closed before the listener runs: a listener may leave the screen the dialog is on.
            button1.setOnClickListener {
                dismiss()
                data.listener1?.onClick()
            }
            // The second button has no listener of its own: it only closes.
            button2.setOnClickListener { dismiss() }
        }
        // The close icon is wired for every type and runs closeAction, if there is one, after
        // closing.
        ViewCompat.requireViewById<View>(view, R.id.iv_result_close).setOnClickListener {
            dismiss()
            data.closeAction?.onClick()
        }
    }

    /**
     * Follows the same rule as InfoDialogViews: null hides the view, and any other text shows it.
     */
    private fun showText(view: View, id: Int, text: String?) {
        ViewCompat.requireViewById<TextView>(view, id).apply {
            this.text = text
            visibility = if (text == null) View.GONE else View.VISIBLE
        }
    }

    companion object {
        /**
         * Builds the dialog with its data already set, before it is shown.
         */
        @JvmStatic
        fun newInstance(data: ResultData): ResultDialogFragment =
            ResultDialogFragment().also { it.resultData = data }
    }
}
