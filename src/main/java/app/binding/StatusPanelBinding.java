/*
 * Holds final references to a status panel's views, a ConstraintLayout root, three ImageViews, a
 * ProgressBar and a TextView, all set once in the constructor and read directly by callers;
 * getRoot returns the root as ViewBinding requires.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class StatusPanelBinding implements ViewBinding {

    @NonNull public final ConstraintLayout root;
    @NonNull public final ImageView imageLeft;
    @NonNull public final ImageView imageCenter;
    @NonNull public final ImageView imageRight;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final TextView label;

    /**
     * Arguments map to fields by position, and the three ImageViews share one type, so passing
     * them in the wrong order still compiles but binds the wrong views.
     */
    public StatusPanelBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView imageLeft,
            @NonNull ImageView imageCenter,
            @NonNull ImageView imageRight,
            @NonNull ProgressBar progressBar,
            @NonNull TextView label
    ) {
        this.root = root;
        this.imageLeft = imageLeft;
        this.imageCenter = imageCenter;
        this.imageRight = imageRight;
        this.progressBar = progressBar;
        this.label = label;
    }

    @Override
    public @NonNull View getRoot() {
        return root;
    }

}
