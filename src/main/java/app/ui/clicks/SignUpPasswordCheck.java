/*
 * Validates the sign-up password pair and, when it passes, starts sign-up with the typed email and
 * password; otherwise it sets an error on one field layout. The steps run in order: the password's
 * format, the repeat's format and equality. Then any loading dialog is dismissed and the view
 * model coroutine is launched.
 */
package app.ui.clicks;

import bindings.SignUpBinding;
import viewmodels.SignUpContinuation;
import viewmodels.SignUpViewModel;
import com.proyecto.sportcentinela.R;
import com.zalnerix.settings.ui.DataAccessSettingsFragment;
import dialogs.LoadingDialog;
import androidx.lifecycle.ViewModelKt;
import java.util.Objects;
import java.util.regex.Pattern;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Kind 11 of {@link SecondaryActionClickListener}: the sign-up form's password check. It waits for
 * the sign-up screen (its binding and view model) that this slice of the app lacks, so it stays out
 * of the build (README).
 */
final class SignUpPasswordCheck {
    static void onClick(Object first, Object second) {
        // These casts and the null checks below throw at click time if the caller passes other
        // objects or null.
        SignUpBinding signUpBinding = (SignUpBinding) first;
        DataAccessSettingsFragment dataAccessSettingsFragment = (DataAccessSettingsFragment) second;
        int dataAccessRequestCode = DataAccessSettingsFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(signUpBinding, "$this_with");
        Intrinsics.checkNotNullParameter(dataAccessSettingsFragment, "this$0");
        String passwordText = String.valueOf(signUpBinding.password.getText());
        // Password must be 8 to 15 characters with at least one digit and one letter, e.g.
        // abc12345 passes, abcdefgh fails.
        if (Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z]).{8,15}$").matcher(passwordText).matches()) {
            String repeatPasswordText = String.valueOf(signUpBinding.repeatPassword.getText());
            if (Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z]).{8,15}$").matcher(repeatPasswordText).matches()) {
                // Both fields pass the format check before they are compared; a format
                // failure on either shows the format hint on the first field.
                if (Intrinsics.areEqual(String.valueOf(signUpBinding.password.getText()), String.valueOf(signUpBinding.repeatPassword.getText()))) {
                    LoadingDialog loadingDialog = dataAccessSettingsFragment.loadingDialog;
                    if (loadingDialog != null) {
                        // Any loading dialog left open is closed before sign-up starts.
                        loadingDialog.dismiss();
                    }
                    SignUpViewModel viewModel = dataAccessSettingsFragment.getViewModel();
                    String emailText = String.valueOf(signUpBinding.email.getText());
                    String passwordValue = String.valueOf(signUpBinding.password.getText());
                    Objects.requireNonNull(viewModel);
                    // Sign-up runs as a coroutine in the view model scope, using the email
                    // and password read at click time.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SignUpContinuation(viewModel, emailText, passwordValue, null));
                    return;
                }
                // Mismatched passwords set the error on the repeat field only.
                signUpBinding.repeatPasswordLayout.setError(dataAccessSettingsFragment.getString(R.string.txt_passwords_do_not_match));
                return;
            }
        }
        signUpBinding.passwordLayout.setError(dataAccessSettingsFragment.getString(R.string.txt_sign_up_password_explain));
        return;
    }
}
