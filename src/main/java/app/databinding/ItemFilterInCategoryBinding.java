/*
 * Binds one category row of the shop filter, item_filter_in_category: its check box, its arrow and
 * the layout that holds its subfilters. Every view is found once in the constructor, and inflate
 * only inflates, attaches and builds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;

/** View binding of item_filter_in_category: a category of the shop's filter. */
public final class ItemFilterInCategoryBinding implements ViewBinding {
    public final LinearLayout root;
    public final CheckBox cbShopCategoryFilter;
    /** The same check box, under the name the click branch reads. */
    public final CheckBox categoryCheckBox;
    public final AppCompatImageView ivItemIntakeArrow;
    public final LinearLayout contentSubfilterShopCategory;

    private ItemFilterInCategoryBinding(LinearLayout root) {
        this.root = root;
        // Both check box fields point at one view, so checking it or setting a listener through
        // either name acts on the same box.
        cbShopCategoryFilter = categoryCheckBox = ViewCompat.requireViewById(root, R.id.cb_shop_category_filter);
        ivItemIntakeArrow = ViewCompat.requireViewById(root, R.id.iv_item_intake_arrow);
        contentSubfilterShopCategory = ViewCompat.requireViewById(root, R.id.content_subfilter_shop_category);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ItemFilterInCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_filter_in_category, parent, false);
        // parent must be non-null when attachToParent is true. The root is cast to LinearLayout,
        // so the layout's root must be one.
        if (attachToParent) parent.addView(root);
        return new ItemFilterInCategoryBinding((LinearLayout) root);
    }
}
