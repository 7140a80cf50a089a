package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding shared by several layouts; {@code kind} tells which layout is bound and the type of its root.
 */
public final class PairBinding implements ViewBinding {
    public final int kind;

    public final ViewGroup root;

    /**
     * Object-typed, so the element types depend on kind and are left to the caller to cast.
     */
    public final Object firstItem;

    public final Object secondItem;

    public PairBinding(ViewGroup root, Object firstItem, Object secondItem, int kind) {
        this.kind = kind;
        this.root = root;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
    }

    @Override
    public View getRoot() {
        // Only kind 1 is a CoordinatorLayout; every other kind, including unknown ones, is a
        // ConstraintLayout.
        return switch (kind) {
            case 0 -> asConstraintLayout();
            case 2 -> asConstraintLayout();
            case 1 -> (CoordinatorLayout) root;
            case 3 -> asConstraintLayout();
            default -> asConstraintLayout();
        };
    }

    public ConstraintLayout asConstraintLayout() {
        return switch (kind) {
            case 0 -> (ConstraintLayout) root;
            case 2 -> (ConstraintLayout) root;
            case 3 -> (ConstraintLayout) root;
            default -> (ConstraintLayout) root;
        };
    }
}
