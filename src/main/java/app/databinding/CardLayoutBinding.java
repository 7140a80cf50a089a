/*
 * Holds the views of one of two card layouts behind a single ViewBinding type. Each constructor
 * fixes variant, 1 for the ConstraintLayout layout and 2 for the CardView layout, and stores its
 * views in shared View-typed fields. A caller must therefore know the variant to cast a field back
 * to its real type. getRoot reads variant to decide how to cast root.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class CardLayoutBinding implements ViewBinding {
    // Selects which of the shared layouts this binding wraps.
    public final int variant;
    public final ViewGroup root;
    public final View imageView;
    public final TextView titleView;
    public final View guideline;
    public final View avatarView;
    public final View primaryButton;
    public final View subtitleView;
    public final View secondaryButton;

    /**
     * Variant 1: each argument goes to the field named for its role, with the ConstraintLayout as
     * root.
     */
    public CardLayoutBinding(ConstraintLayout constraintLayout, Button button, Button button2, Guideline guideline, ImageView imageView, ShapeableImageView shapeableImageView, TextView textView, TextView textView2) {
        this.variant = 1;
        this.root = constraintLayout;
        this.primaryButton = button;
        this.secondaryButton = button2;
        this.guideline = guideline;
        this.imageView = imageView;
        this.avatarView = shapeableImageView;
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    /**
     * Variant 2 fills the fields by position, not by role. primaryButton gets the Guideline,
     * subtitleView the AppCompatImageView and secondaryButton the ProgressBar. guideline,
     * imageView and avatarView get the second to fourth TextViews.
     */
    public CardLayoutBinding(CardView cardView, Guideline guideline, AppCompatImageView appCompatImageView, ProgressBar progressBar, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.variant = 2;
        this.root = cardView;
        this.primaryButton = guideline;
        this.subtitleView = appCompatImageView;
        this.secondaryButton = progressBar;
        this.titleView = textView;
        this.guideline = textView2;
        this.imageView = textView3;
        this.avatarView = textView4;
    }

    /**
     * Both branches cast root to ConstraintLayout. That works for variant 1, but the cast throws
     * ClassCastException when root is the variant 2 CardView.
     */
    public final ConstraintLayout getConstraintRoot() {
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }

    @Override
    public final View getRoot() {
        // Variant 2 returns the CardView directly. Any value other than 0, 1 or 2 expects a
        // CoordinatorLayout root.
        switch (this.variant) {
            case 0:
                return getConstraintRoot();
            case 1:
                return getConstraintRoot();
            case 2:
                return (CardView) this.root;
            default:
                return (CoordinatorLayout) this.root;
        }
    }
}
