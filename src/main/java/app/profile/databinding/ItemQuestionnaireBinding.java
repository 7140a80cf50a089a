/*
 * Wraps one health-app row: bind finds the icon, text and value views inside the given view and
 * keeps them with that view as root. The constructor is private, so bind is the only way to build
 * one.
 */
package app.profile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;

/** View binding of item_app_fit_detail: one health-app row of the progress tab (icon, text and value). */
public final class ItemQuestionnaireBinding implements ViewBinding {
    public final View root;
    public final ImageView iconView;
    public final TextView textView;
    public final TextView valueView;

    private ItemQuestionnaireBinding(View root, ImageView iconView, TextView textView, TextView valueView) {
        this.root = root;
        this.iconView = iconView;
        this.textView = textView;
        this.valueView = valueView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ItemQuestionnaireBinding bind(View view) {
        // bind does not inflate, so view must already hold the layout; an id the view lacks yields
        // null, which is stored as is.
        return new ItemQuestionnaireBinding(view, view.findViewById(R.id.iv_app_fit_detail_icon),
                view.findViewById(R.id.tv_app_fit_detail_text), view.findViewById(R.id.tv_app_fit_detail_value));
    }
}
