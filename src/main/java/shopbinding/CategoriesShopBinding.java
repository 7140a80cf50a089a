/*
 * Binds fragment_categories_shop by inflating it with no parent and looking up the product list
 * and the loading frame with requireViewById. A missing id therefore throws when the binding is
 * built. Each view is stored under two names that refer to the same object.
 */
package shopbinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;

/** View binding of fragment_categories_shop: a category's products. */
public final class CategoriesShopBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final RecyclerView rvShopProducts;
    public final FrameLayout frameLoading;
    /** The same views, under the names the search branch and handler read. */
    public final RecyclerView recyclerView;
    public final FrameLayout loadingView;

    private CategoriesShopBinding(CoordinatorLayout root) {
        this.root = root;
        // One lookup fills both fields, so an adapter set through either name is on the same
        // RecyclerView.
        this.rvShopProducts = this.recyclerView = ViewCompat.requireViewById(root, R.id.rv_shop_products);
        this.frameLoading = this.loadingView = ViewCompat.requireViewById(root, R.id.frame_loading);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static CategoriesShopBinding inflate(LayoutInflater inflater) {
        // The layout's root has to be a CoordinatorLayout, or the cast throws.
        return new CategoriesShopBinding((CoordinatorLayout) inflater.inflate(R.layout.fragment_categories_shop, null, false));
    }
}
