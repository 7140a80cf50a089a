/*
 * Inflates activity_shop_product with no parent and keeps only its root, which the cast requires
 * to be a FrameLayout.
 */
package com.proyecto.sportcentinela.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;

/** View binding of activity_shop_product: the activity's navigation host. */
public final class ActivityShopProductBinding implements ViewBinding {
    public final FrameLayout root;

    private ActivityShopProductBinding(FrameLayout root) {
        this.root = root;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ActivityShopProductBinding inflate(LayoutInflater inflater) {
        // A layout whose root is another type makes the cast throw ClassCastException at inflate
        // time.
        return new ActivityShopProductBinding((FrameLayout) inflater.inflate(R.layout.activity_shop_product, null, false));
    }
}
