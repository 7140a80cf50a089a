/*
 * Handles clicks for three settings entries, picked by the option given at construction: 0 opens
 * the bascule configuration, 1 logs an analytics event and opens the data-download screen, and any
 * other value opens the assistant configuration. Each branch reads the fragment's navigation
 * controller at click time and navigates only when the current destination declares the action.
 * Only option 0 passes an argument to its destination.
 */
package app.zalnerix.observers;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.sportcentinela.R;
import com.zalnerix.settings.ui.MainSettingsFragment;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class SettingsNavigationClickListener implements View.OnClickListener {
    public final MainSettingsFragment fragment;
    public final int option;

    public SettingsNavigationClickListener(MainSettingsFragment fragment, int option) {
        this.option = option;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The option never changes after construction, so each instance maps to one destination.
        switch (this.option) {
            case 0: {
                MainSettingsFragment fragment = this.fragment;
                int defaultValue = MainSettingsFragment.defaultValue;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                NavController navController = fragment.navController;
                if (navController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                // A null current destination, such as before the graph is set, means no navigation
                // and no error.
                NavDestination destination = navController.getCurrentDestination();
                if (destination != null) {
                    if (destination.getAction(R.id.action_basculeConfigFragment) != null) {
                        Bundle args = new Bundle();
                        // The bundle is built only when the action exists, and it carries
                        // "isSettings" set to true.
                        args.putBoolean("isSettings", true);
                        navController.navigate(R.id.action_basculeConfigFragment, args, null);
                    }
                }
                return;
            }
            case 1: {
                MainSettingsFragment fragment = this.fragment;
                int defaultValue = MainSettingsFragment.defaultValue;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The event is logged before the checks, so it is recorded even if navigation is
                // skipped.
                FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("Evnt_Btn_UserScreen_DownloadMyData", null);
                NavController navController = fragment.navController;
                if (navController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                // Empty arguments: the data-download destination gets nothing from this screen.
                Bundle args = new Bundle();
                NavDestination destination = navController.getCurrentDestination();
                if (destination != null) {
                    if (destination.getAction(R.id.action_dataDownloadSettingsFragment) != null) {
                        navController.navigate(R.id.action_dataDownloadSettingsFragment, args, null);
                    }
                }
                return;
            }
            default: {
                MainSettingsFragment fragment = this.fragment;
                int defaultValue = MainSettingsFragment.defaultValue;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavController navController = fragment.navController;
                // Same rule as the other branches in inverted form: an unset controller throws
                // UninitializedPropertyAccessException.
                if (navController != null) {
                    Bundle args = new Bundle();
                    NavDestination destination = navController.getCurrentDestination();
                    if (destination != null) {
                        // Checking the action first avoids the IllegalArgumentException navigate
                        // throws when the current destination cannot reach it.
                        if (destination.getAction(R.id.action_assistantConfigFragment) != null) {
                            navController.navigate(R.id.action_assistantConfigFragment, args, null);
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
