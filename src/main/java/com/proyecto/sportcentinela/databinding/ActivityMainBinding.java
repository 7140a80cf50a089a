/*
 * Inflates activity_main with no parent, casts its root to LinearLayout, and finds the bottom
 * navigation bar in it once, in the constructor.
 */
package com.proyecto.sportcentinela.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.proyecto.sportcentinela.R;

/** View binding of activity_main: the home's navigation host and its bottom bar. */
public final class ActivityMainBinding implements ViewBinding {
    public final LinearLayout root;
    public final BottomNavigationView bottomNavigation;

    private ActivityMainBinding(LinearLayout root) {
        this.root = root;
        // findViewById returns null when bottom_navigation is absent, and the field then holds
        // null because nothing here checks for it.
        this.bottomNavigation = root.findViewById(R.id.bottom_navigation);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return new ActivityMainBinding((LinearLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}
