/*
 * Reacts to the notifications switch. It shows the progress overlay from the fragment's binding,
 * then launches a coroutine in the view model's scope that applies the switch's new checked state.
 * The fragment's binding must be set before the switch can fire, or the handler throws.
 */
package app.zalnerix.observers;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelKt;

import com.zalnerix.settings.ui.NotificationNoticesSettingsFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import viewmodel.NotificationNoticesViewModel;
import vl.UpdateNotificationsAction;

import app.databinding.NotificationNoticesBinding;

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
        // A missing binding throws UninitializedPropertyAccessException; throw null is unreachable
        // and only ends the branch for the compiler.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((FrameLayout) binding.progressLayout).setVisibility(View.VISIBLE);

        NotificationNoticesViewModel viewModel = fragment.getViewModel();
        // Each toggle launches its own coroutine carrying the state at that moment; quick repeated
        // toggles can leave several running at once, and they end when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateNotificationsAction(viewModel, isChecked, null));
    }
}
