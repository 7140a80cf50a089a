/*
 * Calls endLayout.n(true) as soon as the show animation starts. It still runs when updateEndIcon
 * ends the set immediately, because start fires first.
 */
package ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ShowAnimationListener extends AnimatorListenerAdapter {
    public final ClearTextEndIconDelegate delegate;

    public ShowAnimationListener(ClearTextEndIconDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.delegate.endLayout.n(true);
    }
}
