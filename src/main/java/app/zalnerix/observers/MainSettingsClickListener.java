/*
 * Handles clicks for three settings rows, picked by the option given at construction: 0 opens the
 * FAQ URL, 1 logs an analytics event and opens the privacy-policy URL, and any other value
 * navigates to the personal-information screen. Both URLs come from the center settings in the
 * view model's settings provider and are read at click time, so the current settings are always
 * used. Navigation happens only when the current destination declares the action.
 */
package app.zalnerix.observers;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.proyecto.sportcentinela.R;
import com.zalnerix.settings.ui.MainSettingsFragment;

import java.util.Objects;

import utils.IntentUtils;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import viewmodel.MainSettingsViewModel;

public final class MainSettingsClickListener implements View.OnClickListener {
    public final MainSettingsFragment fragment;
    public final int option;

    public MainSettingsClickListener(MainSettingsFragment fragment, int option) {
        this.option = option;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.option) {
            case 0: {
                MainSettingsFragment fragment = this.fragment;
                int defaultValue = MainSettingsFragment.defaultValue;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Unlike option 1, nothing catches here: an exception anywhere in the settings
                // chain propagates out of onClick.
                IntentUtils.openUrl(fragment.requireContext(), fragment.getViewModel().settingsProvider.getSettings().getCenterSetting().getPublicFAQUrl());
                return;
            }
            case 1: {
                MainSettingsFragment fragment = this.fragment;
                int defaultValue = MainSettingsFragment.defaultValue;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("Evnt_Btn_UserScreen_PrivacyPolicy", null);

                Context context = fragment.requireContext();
                MainSettingsViewModel viewModel = fragment.getViewModel();
                // Throws NullPointerException if the fragment returns no view model.
                Objects.requireNonNull(viewModel);
                String url = null;
                // Any Exception while reading the settings leaves url null, and openUrl is still
                // called, now with null.
                try {
                    url = viewModel.settingsProvider.getSettings().getCenterSetting().getPublicLOPDUrl();
                } catch (Exception e) {
                    // The URL stays null when the settings are unavailable
                }
                IntentUtils.openUrl(context, url);
                return;
            }
            default: {
                MainSettingsFragment fragment = this.fragment;
                int defaultValue = MainSettingsFragment.defaultValue;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavController navController = fragment.navController;
                // An unassigned controller throws UninitializedPropertyAccessException; throw null
                // only marks the branch as ended.
                if (navController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
                Bundle args = new Bundle();
                NavDestination destination = navController.getCurrentDestination();
                if (destination != null) {
                    // navigate would throw IllegalArgumentException for an action the current
                    // destination lacks, so a repeated or late click does nothing.
                    if (destination.getAction(R.id.action_personalInformationSettingsFragment) != null) {
                        navController.navigate(R.id.action_personalInformationSettingsFragment, args, null);
                    }
                }
                return;
            }
        }
    }
}
