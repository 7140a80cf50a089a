/*
 * Binds one of two unrelated layouts through a single class: a product page head or the notices
 * settings screen. Each inflate overload picks the layout and passes its kind to the constructor.
 * The constructor fills that kind's fields and sets the other kind's fields to null. Before
 * touching a field, callers must check kind or know which overload they used.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.proyecto.sportcentinela.R;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * View binding shared by several layouts; {@code kind} tells which one, and the other kind's
 * fields are null. Kind 0 (inflate with a parent): item_shop_product_images, the head of a
 * product's page. Kind 1 (inflate): fragment_notification_notices_settings; loadingFrame,
 * loadingLayout and progressLayout are one overlay.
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
    public final ToolbarComponent toolbarComponent;
    public final SwitchCompat switchNotices;
    public final FrameLayout loadingFrame;
    public final FrameLayout loadingLayout;
    public final FrameLayout progressLayout;

    private NotificationNoticesBinding(View root, int kind) {
        this.kind = kind;
        this.root = root;
        // Only kind 0 takes the product branch; any other value, including 1, takes the settings
        // branch.
        boolean product = kind == 0;
        // Product views use requireViewById, so a product layout that lacks one of these ids
        // throws at construction.
        toolbar = product ? ViewCompat.requireViewById(root, R.id.toolbar_shop_product) : null;
        viewPager = product ? ViewCompat.requireViewById(root, R.id.vp_shop_product_images) : null;
        tabLayout = product ? ViewCompat.requireViewById(root, R.id.tl_shop_product_images) : null;
        name = product ? ViewCompat.requireViewById(root, R.id.tv_shop_product_detail_name) : null;
        priceBeforeDiscount = product ? ViewCompat.requireViewById(root, R.id.tv_shop_product_detail_price_before_discount) : null;
        price = product ? ViewCompat.requireViewById(root, R.id.tv_shop_product_detail_price) : null;
        separatorDescription = product ? ViewCompat.requireViewById(root, R.id.v_shop_product_description_separator) : null;
        descriptionLabel = product ? ViewCompat.requireViewById(root, R.id.tv_shop_product_description_label) : null;
        description = product ? ViewCompat.requireViewById(root, R.id.tv_shop_product_description) : null;
        relatedLabel = product ? ViewCompat.requireViewById(root, R.id.tv_shop_product_related_label) : null;
        relatedProductsList = product ? ViewCompat.requireViewById(root, R.id.v_shop_product_related) : null;
        // Settings views use findViewById, so a missing id leaves that field null instead of
        // throwing.
        toolbarComponent = product ? null : root.findViewById(R.id.toolbar_component);
        switchNotices = product ? null : root.findViewById(R.id.switch_notification_notices);
        // The chained assignment stores one FrameLayout in all three fields, so showing or hiding
        // any of them changes the same view.
        loadingFrame = loadingLayout = progressLayout = product ? null : root.findViewById(R.id.frame_loading_notices);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * This overload takes a parent and inflates the product head unattached, then adds it to
     * parent when asked. parent must be non-null in that case.
     */
    public static NotificationNoticesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_shop_product_images, parent, false);
        if (attachToParent) parent.addView(root);
        return new NotificationNoticesBinding(root, 0);
    }

    /**
     * This overload takes only the inflater and inflates the settings screen without a parent, so
     * its root gets no layout params from a container and is never attached here.
     */
    public static NotificationNoticesBinding inflate(LayoutInflater inflater) {
        return new NotificationNoticesBinding(inflater.inflate(R.layout.fragment_notification_notices_settings, null, false), 1);
    }
}
