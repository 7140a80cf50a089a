/*
 * Calls endLayout.n(false) on the owning delegate when the fade-out ends; this also happens after
 * a cancel, because a cancelled animator still reports its end.
 */
package ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class HideAnimationListener extends AnimatorListenerAdapter {
    public final ClearTextEndIconDelegate delegate;

    public HideAnimationListener(ClearTextEndIconDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.delegate.endLayout.n(false);
    }
}
