/*
 * Handles clicks for three settings-screen actions, picked by the option fixed at construction: 0
 * starts sign-out, 1 opens terms of use, and any other value opens the language screen. Each
 * branch reads state from the owning fragment when the click arrives: its loading dialog, its view
 * model and its navigation controller. The navigation branches move only when the current
 * destination declares the needed action, so a stale click does nothing.
 */
package app.zalnerix.observers;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.sportcentinela.R;
import com.zalnerix.settings.ui.MainSettingsFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import viewmodel.MainSettingsViewModel;
import vl.SignOutAction;
import dialogs.LoadingDialog;

public final class MainSettingsActionClickListener implements View.OnClickListener {
    public final MainSettingsFragment fragment;
    public final int option;

    public MainSettingsActionClickListener(MainSettingsFragment fragment, int option) {
        this.option = option;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The option never changes after construction, so each instance always runs the same
        // branch.
        switch (this.option) {
            case 0: {
                MainSettingsFragment fragment = this.fragment;
                int defaultValue = MainSettingsFragment.defaultValue;

                Intrinsics.checkNotNullParameter(fragment, "this$0");

                LoadingDialog loadingDialog = fragment.childHelper;
                // With no dialog, sign-out still goes ahead, just without a loading indicator.
                if (loadingDialog != null) {
                    loadingDialog.show();
                }

                FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("cerrar_sesion", null);

                MainSettingsViewModel viewModel = fragment.getViewModel();
                // Runs in the view model's scope, so the work is not tied to the fragment's view
                // and is cancelled when the view model is cleared. launch returns at once, so
                // onClick finishes before sign-out does.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SignOutAction(viewModel, null));
                return;
            }
            case 1: {
                MainSettingsFragment fragment = this.fragment;
                int defaultValue = MainSettingsFragment.defaultValue;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavController navController = fragment.navController;
                // Reading the controller before the fragment assigns it throws
                // UninitializedPropertyAccessException; the following throw null only ends the
                // branch for the compiler.
                if (navController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }

                // The destination receives an empty argument bundle.
                Bundle args = new Bundle();
                NavDestination destination = navController.getCurrentDestination();
                if (destination != null) {
                    // NavController.navigate throws IllegalArgumentException when the action is
                    // unknown from the current destination. A second tap after the first one has
                    // already navigated would hit that, so this lookup turns it into a no-op.
                    if (destination.getAction(R.id.action_termsOfUseSettingsFragment) != null) {
                        navController.navigate(R.id.action_termsOfUseSettingsFragment, args, null);
                    }
                }
                return;
            }
            default: {
                MainSettingsFragment fragment = this.fragment;
                int defaultValue = MainSettingsFragment.defaultValue;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The event is logged before the navigation check, so it is recorded even when
                // navigation is skipped.
                FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("Evnt_Btn_UserScreen_ChangeMyData", null);

                NavController navController = fragment.navController;
                if (navController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }

                Bundle args = new Bundle();
                NavDestination destination = navController.getCurrentDestination();
                if (destination != null) {
                    if (destination.getAction(R.id.action_changeLanguageFragment) != null) {
                        navController.navigate(R.id.action_changeLanguageFragment, args, null);
                    }
                }
                return;
            }
        }
    }
}
