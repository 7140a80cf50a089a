/*
 * Holds the views of one subcategory row of the shop filter: its check box, its arrow and the
 * container for third-level rows. All are looked up once, when the row is inflated.
 */
package app.shop.databinding;

import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;

/** View binding of item_subfilter_in_category: a subcategory of the shop's filter. */
public final class ItemSubfilterInCategoryBinding implements ViewBinding {
    public final LinearLayout root;
    public final CheckBox cbShopCategorySubfilter;
    public final ImageView ivItemIntakeArrowSubFilter;
    public final LinearLayout contentSubsubfilterShopCategory;

    private ItemSubfilterInCategoryBinding(LinearLayout root) {
        this.root = root;
        // requireViewById throws IllegalArgumentException when an id is missing, so a layout
        // without one of these views fails at inflation and not at a later use.
        cbShopCategorySubfilter = ViewCompat.requireViewById(root, R.id.cb_shop_category_subfilter);
        ivItemIntakeArrowSubFilter = ViewCompat.requireViewById(root, R.id.iv_item_intake_arrow_sub_filter);
        contentSubsubfilterShopCategory = ViewCompat.requireViewById(root, R.id.content_subsubfilter_shop_category);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ItemSubfilterInCategoryBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ attributes are ignored and the row takes
        // the defaults of the container it is added to.
        return new ItemSubfilterInCategoryBinding((LinearLayout) inflater.inflate(R.layout.item_subfilter_in_category, null, false));
    }
}
