/*
 * Holds a root, a text view and a container for one of several row layouts, with getRoot casting
 * the root by kind. One constructor takes any views and a caller-given kind. The other takes typed
 * views and fixes kind 2 with a ConstraintLayout root.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding shared by several layouts; {@code kind} tells which layout is bound and the type of its root.
 */
public final class TextRowBinding implements ViewBinding {
    public final int kind;

    public final ViewGroup root;

    public final View textView;

    public final View linearLayout;

    /**
     * No type checks are made; a root that does not match the kind makes getRoot throw
     * ClassCastException.
     */
    public TextRowBinding(ViewGroup root, View textView, View linearLayout, int kind) {
        this.kind = kind;
        this.root = root;
        this.textView = textView;
        this.linearLayout = linearLayout;
    }

    /**
     * The LinearLayout comes before the TextView here, the reverse of the field order above.
     */
    public TextRowBinding(ConstraintLayout root, LinearLayout linearLayout, TextView textView) {
        this.kind = 2;
        this.root = root;
        this.linearLayout = linearLayout;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        // Kind 1 casts to FrameLayout; kinds 0, 2 and any other value go through
        // asConstraintLayout.
        return switch (kind) {
            case 2 -> asConstraintLayout();
            case 0 -> asConstraintLayout();
            case 1 -> (FrameLayout) root;
            default -> asConstraintLayout();
        };
    }

    public ConstraintLayout asConstraintLayout() {
        return switch (kind) {
            case 2 -> (ConstraintLayout) root;
            default -> (ConstraintLayout) root;
        };
    }
}
