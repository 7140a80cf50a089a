/*
 * Shows a clear-text icon at the end of a text field only while the field or the icon has focus
 * and the field holds text. The icon animates in by scaling from 0.8 to 1 and fading from 0 to 1,
 * and animates out with a fade from 1 to 0. setUp must run before any updateEndIcon call, because
 * it creates animatorSet and hideAnimator. Focus changes and text edits recompute the target state
 * through shouldShowClearIcon. ShowAnimationListener calls endLayout.n(true) when the show starts,
 * and HideAnimationListener calls endLayout.n(false) when the hide ends.
 */
package ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import com.proyecto.sportcentinela.R;

import motion.Interpolators;

public final class ClearTextEndIconDelegate extends EndIconBehavior {
    /**
     * Null until onEditTextAttached runs; until then shouldShowClearIcon returns false and
     * tearDown does nothing.
     */
    public EditText editText;
    public AnimatorSet animatorSet;
    public ValueAnimator hideAnimator;
    public final AddElementClickListener clickListener = new AddElementClickListener(this, 0);
    public final EndIconFocusListener focusListener = new EndIconFocusListener(this);

    public ClearTextEndIconDelegate(com.google.android.material.textfield.a_2 endLayout) {
        super(endLayout);
    }

    @Override
    public final void afterEditTextChanged() {
        // Text edits drive the icon only while endLayout.I is null; when it is set,
        // onVisibilityChanged drives it instead.
        if (endLayout.I == null) {
            updateEndIcon(shouldShowClearIcon());
        }
    }

    @Override
    public final int getIconContentDescription() {
        return R.string.clear_text_end_icon_content_description;
    }

    @Override
    public final int getIconDrawable() {
        return R.drawable.mtrl_ic_cancel;
    }

    @Override
    public final View.OnFocusChangeListener getOnEditTextFocusChangeListener() {
        return this.focusListener;
    }

    @Override
    public final View.OnClickListener getOnIconClickListener() {
        return this.clickListener;
    }

    @Override
    public final View.OnFocusChangeListener getOnIconViewFocusChangeListener() {
        return this.focusListener;
    }

    @Override
    public final void onEditTextAttached(EditText editText) {
        this.editText = editText;
        // The first state is applied directly without animation, so a field attached with focus
        // and text shows the icon at once.
        this.textInputLayout.setEndIconVisible(shouldShowClearIcon());
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        // The mirror of afterEditTextChanged: this path acts only while endLayout.I is non-null.
        if (endLayout.I != null) {
            updateEndIcon(visible);
        }
    }

    @Override
    public final void setUp() {
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(new float[]{0.8f, 1.0f});
        scaleAnimator.setInterpolator(Interpolators.SCALE);
        // The scale runs for 150 ms against the 100 ms alpha fade, so the icon finishes fading in
        // before it reaches full size.
        scaleAnimator.setDuration(150);
        scaleAnimator.addUpdateListener(new IconScaleListener(this));
        ValueAnimator alphaAnimator = createAnimator(new float[]{0.0f, 1.0f});
        AnimatorSet animatorSet2 = new AnimatorSet();
        this.animatorSet = animatorSet2;
        // Scale and fade start together, and ShowAnimationListener fires once at the start of the
        // set.
        animatorSet2.playTogether(new Animator[]{scaleAnimator, alphaAnimator});
        animatorSet2.addListener(new ShowAnimationListener(this));
        ValueAnimator hideAnimator = createAnimator(new float[]{1.0f, 0.0f});
        this.hideAnimator = hideAnimator;
        // The hide is a fade only; the scale is not reversed.
        hideAnimator.addListener(new HideAnimationListener(this));
    }

    @Override
    public final void tearDown() {
        EditText attached = this.editText;
        if (attached != null) {
            // The work is posted to the EditText's message queue, so it runs after the current
            // call returns; with no attached EditText nothing happens.
            attached.post(new androidx.activity.g_2(this, 6));
        }
    }

    public final void updateEndIcon(boolean visible) {
        // When the icon already has the requested visibility, jump straight to the end state.
        boolean resetAnimation = endLayout.f() == visible;
        // A show already running is left alone, and starting the show cancels any hide in progress
        // so that the two never fight over the alpha.
        if (visible && !this.animatorSet.isRunning()) {
            this.hideAnimator.cancel();
            this.animatorSet.start();
            if (resetAnimation) {
                // Ending at once jumps to the final frame: if the icon was already visible, it
                // does not fade in again.
                this.animatorSet.end();
            }
        } else if (!visible) {
            // Hiding always cancels the show first, so a half-shown icon fades out from where it
            // is.
            this.animatorSet.cancel();
            this.hideAnimator.start();
            if (resetAnimation) {
                this.hideAnimator.end();
            }
        }
    }

    public final ValueAnimator createAnimator(float... values) {
        // Values are passed straight to ofFloat, so 0→1 fades in and 1→0 fades out over 100 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(values);
        animator.setInterpolator(Interpolators.FADE);
        animator.setDuration(100);
        animator.addUpdateListener(new IconAlphaListener(this));
        return animator;
    }

    public final boolean shouldShowClearIcon() {
        EditText attached = this.editText;
        // A focused empty field gives false, a focused field with "a" gives true, and text in a
        // field where neither view has focus gives false.
        return attached != null && (attached.hasFocus() || this.endIconView.hasFocus()) && this.editText.getText().length() > 0;
    }
}
