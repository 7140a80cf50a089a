/*
 * Binds one item_product card. The card's root is a LinearLayout, and its image, name and two
 * price texts are found by id. Lookups use ViewCompat.requireViewById, so a missing id throws as
 * soon as the binding is built, instead of leaving a null field. Both inflate and bind go through
 * the private constructor.
 */
package shop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;

/** View binding of item_product: a product card. */
public final class ProductItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivShopProductImage;
    public final TextView name;
    public final TextView priceBeforeDiscount;
    public final TextView price;

    private ProductItemBinding(LinearLayout root) {
        this.root = root;
        // requireViewById throws IllegalArgumentException when the id is not found under root.
        this.ivShopProductImage = ViewCompat.requireViewById(root, R.id.iv_shop_product_image);
        this.name = ViewCompat.requireViewById(root, R.id.tv_shop_product_name);
        this.priceBeforeDiscount = ViewCompat.requireViewById(root, R.id.tv_shop_product_price_before_discount);
        this.price = ViewCompat.requireViewById(root, R.id.tv_shop_product_price);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ProductItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent gives the inflated root that parent's layout params, while
        // attachToParent false lets the caller choose; it must be false for RecyclerView items.
        View root = inflater.inflate(R.layout.item_product, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ProductItemBinding bind(View root) {
        // The root must be the layout's LinearLayout, or the cast throws ClassCastException.
        return new ProductItemBinding((LinearLayout) root);
    }
}
