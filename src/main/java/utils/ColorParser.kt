/*
 * Shared screen helpers. They parse server colour strings, hide the soft keyboard, remove accents
 * before search comparisons, and show the generic error dialog in a given FragmentManager.
 */
package utils

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentManager
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import dialogs.ResultDialogFragment
import java.text.Normalizer

/** Small helpers of the screens: colours from the server, the keyboard, search text, the error dialog. */
object ColorParser {
    /**
     * Matches runs of nonspacing marks. After NFD splits "á" into "a" plus a combining accent,
     * removing the marks turns "Básico" into "Basico".
     */
    private val MARKS = Regex("\\p{Mn}+")

    /** A colour the server writes as "#RRGGBB" or "#AARRGGBB". */
    fun parseColor(color: String): Int = Color.parseColor(color)

    /**
     * The view's window token picks the window whose input closes. Flag 0 sets no hide condition.
     */
    fun hideKeyboard(context: Context, view: View) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** [text] without its accents, as searches compare it. */
    fun normalizeText(text: String): String = MARKS.replace(Normalizer.normalize(text, Normalizer.Form.NFD), "")

    /** The generic error dialog, in [fragmentManager]. */
    fun show(fragmentManager: FragmentManager, context: Context) {
        // The tag GENERIC_ERROR_DIALOG names the dialog inside fragmentManager.
        ResultDialogFragment.newInstance(
            ResultData(
                title = context.getString(R.string.txt_kit_error_title),
                text1 = context.getString(R.string.txt_kit_error_message),
                level = LevelResultScreen.ERROR
            )
        ).show(fragmentManager, "GENERIC_ERROR_DIALOG")
    }
}
