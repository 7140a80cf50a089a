/*
 * Handles the dialog's retry button: it shows the loading dialog, then runs the e-mail check again
 * in the view model's scope.
 */
package signup

import account.VerifyEmailCoroutine
import androidx.lifecycle.viewModelScope
import com.zalnerix.login.fragment.VerifyEmailFragment
import dialogs.ResultDialogFragment
import kotlinx.coroutines.launch

/** Not verified yet: asks again. */
class VerifyEmailRetryAction(private val fragment: VerifyEmailFragment) : ResultDialogFragment.Listener {
    override fun onClick() {
        fragment.loadingDialog.show()
        // The coroutine runs in the view model's scope, so it keeps going if the fragment's view
        // is destroyed.
        fragment.viewModel.viewModelScope.launch { VerifyEmailCoroutine(fragment.viewModel, null).invoke(this) }
    }
}
