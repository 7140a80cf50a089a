/*
 * Handles clicks for three settings actions, picked by the option given at construction: 0 sends a
 * back press to the host activity, 1 logs an analytics event and opens account deletion, and any
 * other value opens the data-access screen. The navigation branches use the fragment's navigation
 * controller and move only when the current destination declares the action. A missing controller
 * throws rather than being skipped.
 */
package app.zalnerix.observers;

import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.sportcentinela.R;
import com.zalnerix.settings.ui.MainSettingsFragment;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class SettingsBackClickListener implements View.OnClickListener {
    public final MainSettingsFragment fragment;
    public final int option;

    public SettingsBackClickListener(MainSettingsFragment fragment, int option) {
        this.option = option;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The option is fixed at construction, so one listener always runs the same branch.
        switch (this.option) {
            case 0: {
                Fragment fragment = this.fragment;
                int defaultValue = MainSettingsFragment.defaultValue;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // getActivity returns null when the fragment is not attached; the click is then
                // ignored.
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    // Goes through the activity's normal back handling, so registered back
                    // callbacks and the back stack act as for the system back button.
                    activity.onBackPressed();
                }
                return;
            }
            case 1: {
                MainSettingsFragment fragment = this.fragment;
                int defaultValue = MainSettingsFragment.defaultValue;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Logged before the controller and destination checks, so the event counts taps
                // even when no navigation follows.
                FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("Evnt_Btn_UserScreen_CancelAccount", null);
                NavController navController = fragment.navController;
                if (navController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }

                Bundle args = new Bundle();
                NavDestination destination = navController.getCurrentDestination();
                if (destination != null) {
                    // navigate would throw IllegalArgumentException for an action unknown to the
                    // current destination, for example after a double tap has already left this
                    // screen.
                    if (destination.getAction(R.id.action_deleteAccountSettingsFragment) != null) {
                        navController.navigate(R.id.action_deleteAccountSettingsFragment, args, null);
                    }
                }
                return;
            }
            default: {
                MainSettingsFragment fragment = this.fragment;
                int defaultValue = MainSettingsFragment.defaultValue;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavController navController = fragment.navController;
                // Same null check as the other branches with the branches swapped; an unset
                // controller still throws UninitializedPropertyAccessException.
                if (navController != null) {
                    Bundle args = new Bundle();
                    NavDestination destination = navController.getCurrentDestination();
                    if (destination != null) {
                        // The data-access screen opens with an empty bundle and only from a
                        // destination that declares this action.
                        if (destination.getAction(R.id.action_dataAccessSettingsFragment) != null) {
                            navController.navigate(R.id.action_dataAccessSettingsFragment, args, null);
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                return;
            }
        }
    }
}
