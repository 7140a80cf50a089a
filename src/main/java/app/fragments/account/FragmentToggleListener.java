/*
 * Reacts to a checked-state change on one of two screens, picked by the type given at
 * construction. Type 0 treats the fragment as the sign-up terms screen, and any other type as the
 * notification settings screen. On sign-up, the checked state directly enables or disables the
 * primary button. On settings, it shows the loading layout, stores the new state in the view
 * model, and launches UpdateNotificationsAction in the view model's scope with that state. Both
 * paths need the fragment's binding to be set.
 */
package app.fragments.account;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.zalnerix.login.fragment.SignUpTermsConditionsFragment;
import com.zalnerix.settings.ui.NotificationNoticesSettingsFragment;

import app.databinding.AddNewElementBinding;
import app.databinding.NotificationNoticesBinding;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import viewmodel.NotificationNoticesViewModel;

import vl.UpdateNotificationsAction;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    /**
     * This is held as a plain Fragment and cast per branch. A type that does not match the
     * fragment's real class throws ClassCastException.
     */
    public final Fragment fragment;

    public FragmentToggleListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        switch (this.type) {
            case 0:
                SignUpTermsConditionsFragment signUpFragment = (SignUpTermsConditionsFragment) this.fragment;
                int signUpState = SignUpTermsConditionsFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(signUpFragment, "this$0");
                AddNewElementBinding addNewElementBinding = signUpFragment.binding;
                // With no binding, the button is never touched and
                // UninitializedPropertyAccessException is raised.
                if (addNewElementBinding != null) {
                    ((Button) addNewElementBinding.primaryView).setEnabled(checked);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                NotificationNoticesSettingsFragment settingsFragment = (NotificationNoticesSettingsFragment) this.fragment;
                int settingsState = NotificationNoticesSettingsFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                NotificationNoticesBinding notificationNoticesBinding = settingsFragment.binding;
                if (notificationNoticesBinding != null) {
                    ((FrameLayout) notificationNoticesBinding.loadingLayout).setVisibility(View.VISIBLE);
                    NotificationNoticesViewModel viewModel = settingsFragment.getViewModel();
                    // The flag is written before the coroutine is launched, so the view model
                    // already holds the new choice while the update is pending.
                    viewModel.noticesEnabled = checked;
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateNotificationsAction(viewModel, checked, null));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
