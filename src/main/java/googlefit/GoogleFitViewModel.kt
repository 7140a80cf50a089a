/*
 * Holds the Google Fit link state of one dialog fragment: a GoogleFitHelper made for it, and
 * ldResult.
 */
package googlefit

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.googlefit.GoogleFitHelper

/** The Google Fit link dialog: its session, and the link's result (true when linked). */
class GoogleFitViewModel(val fragment: Fragment) : ViewModel() {
    val googleFitSession = GoogleFitHelper(fragment)
    val ldResult = MutableLiveData<Boolean>()

    /** Closes the dialog. */
    fun dismiss() {
        (fragment as DialogFragment).dismiss()
    }

    /** The permission snackbar was closed; the dialog offers its buttons again. */
    fun onSnackbarDismissed() {
        // Both lookups do nothing when the fragment has no view.
        fragment.view?.findViewById<android.view.View>(com.proyecto.sportcentinela.R.id.btn_app_fit_response_positive)?.visibility = android.view.View.VISIBLE
        fragment.view?.findViewById<android.view.View>(com.proyecto.sportcentinela.R.id.btn_app_fit_response_negative)?.visibility = android.view.View.VISIBLE
    }
}
