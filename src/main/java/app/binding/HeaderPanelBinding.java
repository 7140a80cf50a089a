/*
 * Holds final references to a header panel's views, a ConstraintLayout root, a LinearLayout and
 * two TextViews, set once in the constructor; getRoot hands the root to ViewBinding callers.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HeaderPanelBinding implements ViewBinding {

    @NonNull public final ConstraintLayout root;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;

    public HeaderPanelBinding(
            @NonNull ConstraintLayout root,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText
    ) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public @NonNull View getRoot() {
        return root;
    }

}
