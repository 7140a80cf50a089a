/*
 * Mirrors an observed boolean onto the induction form's next button, enabling or disabling it on
 * each emitted value. The fragment's binding must already be set when a value arrives.
 */
package app.clicks2;

import android.view.View;

import androidx.lifecycle.Observer;
import com.zalnerix.questionnaires.ui.fragments.InductionFormFragment;

import induction.InductionFormBinding;

import kotlin.jvm.internal.Intrinsics;

public final class InductionFormObserver implements Observer {
    public final InductionFormFragment fragment;

    public InductionFormObserver(InductionFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        InductionFormFragment fragment = this.fragment;
        // The cast assumes only Boolean values are observed. A null value fails the not-null check
        // before setEnabled is reached.
        Boolean enabled = (Boolean) value;
        int state = InductionFormFragment.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        InductionFormBinding binding = fragment.binding;
        // A missing binding raises UninitializedPropertyAccessException instead of silently
        // skipping the update.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = binding.nextButton;
        Intrinsics.checkNotNullExpressionValue(enabled, "it");
        view.setEnabled(enabled.booleanValue());
    }
}
