/*
 * Stores views the caller has already found, with kind marking which layout they came from. There
 * is no bind or inflate, and the constructor stores kind as given. Two of the views are kept under
 * two names each.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding shared by several layouts; {@code kind} tells which one. Kind 2: fragment_shop_product
 * (a product's page), built by ShopProductFragment; its views go under the names the fragment and
 * the click and observer branches use.
 */
public final class InputFieldBinding implements ViewBinding {
    public final int kind;
    /**
     * The field is typed View although the constructor takes a CoordinatorLayout, so code that
     * needs the layout type must cast.
     */
    public final View root;
    public final Button buyButton;
    public final FrameLayout frameLoading;
    public final FrameLayout loadingView;
    public final RelativeLayout layoutBtnBuyFromWeb;
    public final RelativeLayout buyButtonLayout;
    public final ProgressBar progressBarLoading;
    /** The buy button's progress. */
    public final ProgressBar progressBar;
    public final RecyclerView productList;

    public InputFieldBinding(CoordinatorLayout root, Button btnShopBuyFromWeb, FrameLayout frameLoading,
            RelativeLayout layoutBtnBuyFromWeb, ProgressBar progressBarLoading, ProgressBar progressBuyFromWeb,
            RecyclerView rvShopProducts, int kind) {
        this.kind = kind;
        this.root = root;
        this.buyButton = btnShopBuyFromWeb;
        // The chained assignment makes frameLoading and loadingView the same FrameLayout, and the
        // next line does the same for layoutBtnBuyFromWeb and buyButtonLayout, so a change made
        // through one name shows through the other.
        this.frameLoading = this.loadingView = frameLoading;
        this.layoutBtnBuyFromWeb = this.buyButtonLayout = layoutBtnBuyFromWeb;
        this.progressBarLoading = progressBarLoading;
        // progressBar gets the progressBuyFromWeb argument, while progressBarLoading keeps the
        // other bar passed before it.
        this.progressBar = progressBuyFromWeb;
        this.productList = rvShopProducts;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
