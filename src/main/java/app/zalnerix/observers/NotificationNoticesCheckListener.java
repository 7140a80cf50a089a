package app.zalnerix.observers;

import a4.CoroutineScopes;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import com.zalnerix.settings.ui.NotificationNoticesSettingsFragment;

import n5.Intrinsics;

import uq.CoroutineBuilders;

import vl.NotificationNoticesViewModel;
import vl.UpdateNotificationsAction;

import app.databinding.NotificationNoticesBinding;

/**
 * Every toggle shows the progress overlay and sends the new checked state to the view model.
 */
public final class NotificationNoticesCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final NotificationNoticesSettingsFragment fragment;

    public NotificationNoticesCheckListener(NotificationNoticesSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        NotificationNoticesSettingsFragment fragment = this.fragment;
        int defaultValue = NotificationNoticesSettingsFragment.defaultValue;

        Intrinsics.checkNotNullParameter(fragment, "this$0");

        NotificationNoticesBinding binding = fragment.binding;
        // An unset binding throws rather than skipping the update.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((FrameLayout) binding.progressLayout).setVisibility(View.VISIBLE);

        NotificationNoticesViewModel viewModel = fragment.getViewModel();
        // The state is passed as given; nothing here stops repeated toggles from starting
        // overlapping updates.
        CoroutineBuilders.launch(CoroutineScopes.getViewModelScope(viewModel), null, 0, new UpdateNotificationsAction(viewModel, isChecked, null), 3);
    }
}
