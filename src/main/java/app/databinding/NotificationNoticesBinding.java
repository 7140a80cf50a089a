package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;
import com.zalnerix.common.ui.ToolbarComponent;

/** View binding of fragment_notification_notices_settings; loadingFrame, loadingLayout and progressLayout are one overlay. */
public final class NotificationNoticesBinding implements ViewBinding {
    public final View root;
    public final ToolbarComponent toolbarComponent;
    public final SwitchCompat switchNotices;
    public final FrameLayout loadingFrame;
    public final FrameLayout loadingLayout;
    public final FrameLayout progressLayout;

    private NotificationNoticesBinding(View root) {
        this.root = root;
        toolbarComponent = root.findViewById(R.id.toolbar_component);
        switchNotices = root.findViewById(R.id.switch_notification_notices);
        loadingFrame = loadingLayout = progressLayout = root.findViewById(R.id.frame_loading_notices);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static NotificationNoticesBinding inflate(LayoutInflater inflater) {
        return new NotificationNoticesBinding(inflater.inflate(R.layout.fragment_notification_notices_settings, null, false));
    }
}
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.proyecto.sportcentinela.R;

/**
 * View binding shared by several layouts; {@code kind} tells which one. Kind 0 (inflate):
 * item_shop_product_images, the head of a product's page.
 */
public final class NotificationNoticesBinding implements ViewBinding {
    public final int kind;
    public final View root;
    public final View toolbar;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;
    public final TextView name;
    public final TextView priceBeforeDiscount;
    public final TextView price;
    public final View separatorDescription;
    public final TextView descriptionLabel;
    public final TextView description;
    public final TextView relatedLabel;
    public final View relatedProductsList;

    private NotificationNoticesBinding(View root, int kind) {
        this.kind = kind;
        this.root = root;
        toolbar = ViewCompat.requireViewById(root, R.id.toolbar_shop_product);
        viewPager = ViewCompat.requireViewById(root, R.id.vp_shop_product_images);
        tabLayout = ViewCompat.requireViewById(root, R.id.tl_shop_product_images);
        name = ViewCompat.requireViewById(root, R.id.tv_shop_product_detail_name);
        priceBeforeDiscount = ViewCompat.requireViewById(root, R.id.tv_shop_product_detail_price_before_discount);
        price = ViewCompat.requireViewById(root, R.id.tv_shop_product_detail_price);
        separatorDescription = ViewCompat.requireViewById(root, R.id.v_shop_product_description_separator);
        descriptionLabel = ViewCompat.requireViewById(root, R.id.tv_shop_product_description_label);
        description = ViewCompat.requireViewById(root, R.id.tv_shop_product_description);
        relatedLabel = ViewCompat.requireViewById(root, R.id.tv_shop_product_related_label);
        relatedProductsList = ViewCompat.requireViewById(root, R.id.v_shop_product_related);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static NotificationNoticesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_shop_product_images, parent, false);
        if (attachToParent) parent.addView(root);
        return new NotificationNoticesBinding(root, 0);
    }
}
