/*
 * Inflates fragment_nav_center with no parent and wraps its FragmentContainerView root, which the
 * caller must add to a view tree itself.
 */
package com.zalnerix.center.databinding;

import android.view.LayoutInflater;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;

/** View binding of fragment_nav_center: the host of the center tab's own graph. */
public final class FragmentNavCenterBinding implements ViewBinding {
    public final FragmentContainerView root;

    private FragmentNavCenterBinding(FragmentContainerView root) {
        this.root = root;
    }

    @Override
    public FragmentContainerView getRoot() {
        return root;
    }

    public static FragmentNavCenterBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflater builds no layout params, so the root's layout_
        // attributes are dropped until the caller supplies params.
        return new FragmentNavCenterBinding((FragmentContainerView) inflater.inflate(R.layout.fragment_nav_center, null, false));
    }
}
