/*
 * Inflates the blank fragment layout and holds its root FrameLayout, which getRoot returns;
 * inflate never attaches the view to the given parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.proyecto.sportcentinela.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class FragmentBlankBinding implements ViewBinding {
    public final FrameLayout rootView;

    public FragmentBlankBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public static FragmentBlankBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View viewInflate = inflater.inflate(R.layout.fragment_blank, parent, false);
        // A null inflate result fails here with a NullPointerException whose message is
        // "rootView", before the FrameLayout cast is reached.
        Objects.requireNonNull(viewInflate, "rootView");
        return new FragmentBlankBinding((FrameLayout) viewInflate);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
