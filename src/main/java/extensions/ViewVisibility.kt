/*
 * Small View and FragmentActivity helpers: visibility switches, an error dialog built from
 * ResultData, and a spinner that cannot be cancelled and is found again by its fragment tag, so
 * that showLoaderDialog and hideLoaderDialog pair up.
 */
package extensions

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import dialogs.LoadingDialog
import dialogs.ResultDialogFragment

fun View.setGone() {
    visibility = View.GONE
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setVisible(visible: Boolean) {
    // false gives GONE, not INVISIBLE, so the view also gives up its layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** The error dialog with [message], or the generic one without it, in [fragmentManager]. */
fun FragmentActivity.showError(message: String?, fragmentManager: FragmentManager) {
    ResultDialogFragment.newInstance(
        ResultData(
            title = getString(R.string.txt_ops),
            text1 = message ?: getString(R.string.txt_generic_error_message),
            level = LevelResultScreen.ERROR
        )
    ).show(fragmentManager, "ERROR_DIALOG")
}

/** A spinner over the activity, under [tag], until hideLoaderDialog(tag). */
fun FragmentActivity.showLoaderDialog(tag: String) {
    // Checking the tag first means repeated calls do not stack a second spinner under the same
    // tag.
    if (supportFragmentManager.findFragmentByTag(tag) == null) {
        LoadingDialog.Spinner().apply { isCancelable = false }.show(supportFragmentManager, tag)
    }
}

/**
 * Does nothing when no Spinner is under tag; dismissAllowingStateLoss lets it close even after the
 * activity has saved its state.
 */
fun FragmentActivity.hideLoaderDialog(tag: String) {
    (supportFragmentManager.findFragmentByTag(tag) as? LoadingDialog.Spinner)?.dismissAllowingStateLoss()
}
