/*
 * Inflates activity_categories_shop with no parent and keeps its root, cast to FrameLayout, as the
 * binding's only view.
 */
package com.proyecto.sportcentinela.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;

/** View binding of activity_categories_shop: the activity's navigation host. */
public final class ActivityCategoriesShopBinding implements ViewBinding {
    public final FrameLayout root;

    private ActivityCategoriesShopBinding(FrameLayout root) {
        this.root = root;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ActivityCategoriesShopBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's own layout_ attributes are not applied, and the cast
        // throws ClassCastException if the layout's root is not a FrameLayout.
        return new ActivityCategoriesShopBinding((FrameLayout) inflater.inflate(R.layout.activity_categories_shop, null, false));
    }
}
