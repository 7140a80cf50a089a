/*
 * Shared by the dialogs that inflate dialog_info, so each one shows only the texts it passes.
 */
package dialogs

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.proyecto.sportcentinela.R

/** Fills the texts of dialog_info; a null text is hidden. */
internal object InfoDialogViews {
    fun show(view: View, title: String?, subtitle: String?, message: String?) {
        mapOf(R.id.tv_info_title to title, R.id.tv_info_subtitle to subtitle, R.id.tv_info_message to message)
            .forEach { (id, text) ->
                ViewCompat.requireViewById<TextView>(view, id).apply {
                    this.text = text
                    // Visibility is set both ways, so a non-null text shows its view even if the
                    // layout hid it.
                    visibility = if (text == null) View.GONE else View.VISIBLE
                }
            }
    }
}
