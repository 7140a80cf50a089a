package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding shared by several layouts; {@code kind} tells which layout is bound and the type of its root.
 */
public final class SimpleItemBinding implements ViewBinding {
    public final int kind;

    public final ViewGroup root;

    /**
     * The single child reference; its type depends on kind.
     */
    public final View content;

    public SimpleItemBinding(ViewGroup root, View content, int kind) {
        this.kind = kind;
        this.root = root;
        this.content = content;
    }

    // Kind 2 (the member's QR code) under the names its screen uses.
    public ImageView getIvQrShow() {
        return (ImageView) content;
    }

    public ConstraintLayout getConstraintRoot() {
        return asConstraintLayout();
    }

    @Override
    public View getRoot() {
        // Kinds 0 to 2 have a ConstraintLayout root; any other kind is cast to FrameLayout.
        return switch (kind) {
            case 2 -> asConstraintLayout();
            case 0 -> asConstraintLayout();
            case 1 -> asConstraintLayout();
            default -> (FrameLayout) root;
        };
    }

    public ConstraintLayout asConstraintLayout() {
        return switch (kind) {
            case 0 -> (ConstraintLayout) root;
            case 1 -> (ConstraintLayout) root;
            default -> (ConstraintLayout) root;
        };
    }
}
