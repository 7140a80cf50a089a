/*
 * Wraps only a root view group whose expected class depends on variant. bind produces variant 0
 * from a LinearLayout, and the public constructor accepts any variant value.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class SimpleRootBinding implements ViewBinding {
    // Selects which of the shared layouts this binding wraps.
    public final int variant;
    public final ViewGroup root;

    public SimpleRootBinding(ViewGroup viewGroup, int i) {
        this.variant = i;
        this.root = viewGroup;
    }

    public static SimpleRootBinding bind(View view) {
        // A null view fails here with a NullPointerException carrying the message rootView, before
        // the cast is reached.
        Objects.requireNonNull(view, "rootView");
        return new SimpleRootBinding((LinearLayout) view, 0);
    }

    @Override
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                return (LinearLayout) this.root;
            default:
                // Any nonzero variant expects a CoordinatorLayout root.
                return (CoordinatorLayout) this.root;
        }
    }
}
