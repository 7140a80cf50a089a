/*
 * Binds a third-level category row of the shop filter, item_subsubfilter_in_category, which holds
 * one required check box under a LinearLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;

/** View binding of item_subsubfilter_in_category: a third-level category of the shop's filter. */
public final class ItemSubsubfilterInCategoryBinding implements ViewBinding {
    public final LinearLayout root;
    public final CheckBox cbShopCategorySubfilter;

    private ItemSubsubfilterInCategoryBinding(LinearLayout root) {
        this.root = root;
        cbShopCategorySubfilter = ViewCompat.requireViewById(root, R.id.cb_shop_category_subfilter);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ItemSubsubfilterInCategoryBinding inflate(LayoutInflater inflater) {
        // The row is inflated with no parent, so the root's layout params from the XML are not
        // applied. The row is never attached here, and the caller must add it to a container
        // itself.
        return new ItemSubsubfilterInCategoryBinding((LinearLayout) inflater.inflate(R.layout.item_subsubfilter_in_category, null, false));
    }
}
