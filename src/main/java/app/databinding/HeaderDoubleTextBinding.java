/*
 * Binds a header made of a ConstraintLayout with a subtitle, a title and an image. inflate creates
 * the layout without attaching it and hands the layout root to bind. bind finds the three children
 * and, if any is absent, throws with that view's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;

import androidx.viewbinding.ViewBindings;

public final class HeaderDoubleTextBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public final AppCompatImageView imageView;

    /**
     * Arguments come in the order subtitle, title, image, which is the same order bind looks them
     * up in.
     */
    public HeaderDoubleTextBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatImageView appCompatImageView) {
        this.root = constraintLayout;
        this.subtitleText = appCompatTextView;
        this.titleText = appCompatTextView2;
        this.imageView = appCompatImageView;
    }

    /**
     * Looks up the subtitle, then the title, then the image. On the first null it throws, naming
     * that id.
     */
    // signin: HeaderDoubleText inflates it into itself.
    public static HeaderDoubleTextBinding bind(View view) {
        // i always holds the id of the lookup in progress, so the throw below names the first view
        // that came back null.
        int i = R.id.header_subtitle_double_text;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.header_subtitle_double_text);
        if (appCompatTextView != null) {
            i = R.id.header_title_double_text;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.header_title_double_text);
            if (appCompatTextView2 != null) {
                i = R.id.imageView;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imageView);
                if (appCompatImageView != null) {
                    // The bound view must itself be a ConstraintLayout; otherwise this cast throws
                    // ClassCastException.
                    return new HeaderDoubleTextBinding((ConstraintLayout) view, appCompatTextView, appCompatTextView2, appCompatImageView);
                }
            }
        }
        // getResourceName gives the full package:type/entry name, so a missing image yields a name
        // ending in ":id/imageView".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static HeaderDoubleTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout root itself, which bind needs.
        // Attaching during inflation would return the parent instead.
        View root = inflater.inflate(R.layout.view_header_double_text, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
