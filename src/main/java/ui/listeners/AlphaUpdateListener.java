/*
 * Copies each animation frame's value into the alpha of the owner's end icon view, so the animator
 * must produce Float values or the cast fails.
 */
package ui.listeners;

import android.animation.ValueAnimator;

import java.util.Objects;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DropdownController owner;

    public AlphaUpdateListener(DropdownController dropdownMenuEndIconDelegate) {
        this.owner = dropdownMenuEndIconDelegate;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        EndIconBehavior controller = this.owner;
        Objects.requireNonNull(controller);
        controller.endIconView.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
