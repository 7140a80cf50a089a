/*
 * Shows the two-button warning dialog that asks before leaving a screen with unsaved changes. The
 * caller's listener runs only on the exit button.
 */
package utils

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import dialogs.ResultDialogFragment

object DialogUtils {
    /** Asks whether to leave without saving; exit runs on the first button. */
    fun showExitConfirmationDialog(fragmentManager: FragmentManager, context: Context, exit: ResultDialogFragment.Listener) {
        // No listener is given for the cancel button. The tag EXIT_CONFIRMATION names the dialog
        // inside fragmentManager.
        ResultDialogFragment.newInstance(
            ResultData(
                title = context.getString(R.string.txt_exit_without_saving),
                textButton1 = context.getString(R.string.btn_txt_exit),
                textButton2 = context.getString(R.string.txt_kit_cancel),
                type = TypeResultScreen.DOUBLE_BUTTON_TEXT,
                level = LevelResultScreen.WARNING,
                listener1 = exit
            )
        ).show(fragmentManager, "EXIT_CONFIRMATION")
    }
}
