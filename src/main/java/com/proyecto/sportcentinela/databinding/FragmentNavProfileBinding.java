/*
 * Inflates fragment_nav_profile and wraps its root, a FragmentContainerView, as the binding's only
 * view. Callers build it through inflate and reach the container through root or getRoot.
 */
package com.proyecto.sportcentinela.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;

/** View binding of fragment_nav_profile. */
public final class FragmentNavProfileBinding implements ViewBinding {
    public final FragmentContainerView root;

    private FragmentNavProfileBinding(FragmentContainerView root) {
        this.root = root;
    }

    @Override
    public FragmentContainerView getRoot() {
        return root;
    }

    public static FragmentNavProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params built from parent
        // without adding it, so the addView below attaches it exactly once.
        View root = inflater.inflate(R.layout.fragment_nav_profile, parent, false);
        if (attachToParent) parent.addView(root);
        // The layout's root must be a FrameContainerView-typed FragmentContainerView; any other
        // class fails this cast with ClassCastException.
        return new FragmentNavProfileBinding((FragmentContainerView) root);
    }
}
