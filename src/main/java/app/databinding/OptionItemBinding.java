/*
 * Binds either the center selector screen or an option card row, choosing between them by whether
 * the view has a Confirm child, and returns the root with its layout type. bind fills three slots
 * plus the layoutCalendarLoading alias. Kind 0 also keeps the nested selector content and the
 * Confirm button in public fields that are set after construction. Getters under screen-specific
 * names cast a slot back to a view type, and getRoot casts root according to kind.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.proyecto.sportcentinela.R;
import androidx.viewbinding.ViewBindings;

/**
 * View binding shared by several layouts; {@code kind} tells which layout is bound and the type of its root.
 */
public final class OptionItemBinding implements ViewBinding {
    public final int kind;

    public final ViewGroup root;

    public final View nameText;

    /**
     * Object because bind stores either a nested content binding (kind 0) or a MaterialCardView
     * (kind 1) here.
     */
    public final Object cardView;

    public final View iconView;

    /**
     * The same view as nameText, under the name the calendar's observer reads (its loading frame).
     */
    public final View layoutCalendarLoading;

    /** Kind 0, the center selector (fragment_selector_center): its content and Confirm. */
    public SelectorCenterContentBinding content;

    /**
     * bind sets this only on the kind-0 path; the constructors leave it null.
     */
    public android.widget.Button confirmSelectorCenter;

    /**
     * Takes cardView as Object, which lets bind pass the content binding. nameText also fills
     * layoutCalendarLoading.
     */
    public OptionItemBinding(ViewGroup root, View nameText, Object cardView, View iconView, int kind) {
        this.kind = kind;
        this.root = root;
        this.nameText = this.layoutCalendarLoading = nameText;
        this.cardView = cardView;
        this.iconView = iconView;
    }

    public static OptionItemBinding bind(View view) {
        // Whether Confirm is present decides the layout: found means the selector screen, absent
        // means the option card chain below. If neither layout's views are present, the error
        // names R.id.cardview_item_option.
        View confirm = ViewBindings.findChildViewById(view, R.id.confirm_selector_center);
        if (confirm != null) {
            // findViewById is used for the content container, so this path has no missing-view
            // check.
            SelectorCenterContentBinding content = new SelectorCenterContentBinding(view.findViewById(R.id.content_selector_center));
            // Confirm goes into nameText, and so into layoutCalendarLoading. The content binding
            // goes into cardView and its list into iconView.
            OptionItemBinding binding = new OptionItemBinding((ConstraintLayout) view, confirm, content, content.rvLoginListSelectorCenter, 0);
            binding.content = content;
            binding.confirmSelectorCenter = (android.widget.Button) confirm;
            return binding;
        }
        int missingId = R.id.cardview_item_option;
        final MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cardview_item_option);
        if (cardView != null) {
            missingId = R.id.iv_icon_option;
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_icon_option);
            if (iconView != null) {
                missingId = R.id.tv_name_option;
                TextView nameText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name_option);
                if (nameText != null) {
                    // A MaterialCardView cannot fill the ImageView slot of the last constructor,
                    // and the FrameLayout/View/ImageView/TextView overload is more specific than
                    // the ViewGroup/Object one. So the card goes to cardView, the icon to iconView
                    // and the text to nameText.
                    return new OptionItemBinding((FrameLayout) view, cardView, iconView, nameText, 1);
                }
            }
        }
        final var resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Views under the names the screens use: kind 6 (the calendar tab) and kind 7 (a self-training
    // template).
    public View getFrameLoading() {
        return nameText;
    }

    public RecyclerView getRecyclerWorkouts() {
        // iconView holds the selector list for kind 0 and the icon image for kind 1. This cast
        // succeeds only when a RecyclerView was stored there.
        return (RecyclerView) iconView;
    }

    public View getIvObsaLinTemplate() {
        return iconView;
    }

    public View getTvObsaLinTemplate() {
        return nameText;
    }

    // Kind 1 as the progress tab's weighing-history row (CallbackAdapter 18).
    public TextView getTvContainerHeaderFragmentProfileItem() {
        return (TextView) nameText;
    }

    public ImageView getImgContainerHeaderFragmentProfileItem() {
        return (ImageView) iconView;
    }

    @Override
    public View getRoot() {
        // Kinds 1, 5 and 6 and any unknown value cast to FrameLayout, kinds 0 and 4 to
        // ConstraintLayout, kind 2 to CardView and kind 3 to CoordinatorLayout.
        return switch (kind) {
            case 6 -> asFrameLayout();
            case 2 -> (CardView) root;
            case 5 -> asFrameLayout();
            case 3 -> (CoordinatorLayout) root;
            case 1 -> asFrameLayout();
            case 0 -> asConstraintLayout();
            case 4 -> asConstraintLayout();
            default -> asFrameLayout();
        };
    }

    public FrameLayout asFrameLayout() {
        return switch (kind) {
            case 6 -> (FrameLayout) root;
            case 5 -> (FrameLayout) root;
            default -> (FrameLayout) root;
        };
    }

    public ConstraintLayout asConstraintLayout() {
        return switch (kind) {
            default -> (ConstraintLayout) root;
        };
    }

    public OptionItemBinding(FrameLayout root, View cardView, ImageView iconView, TextView nameText, int kind) {
        this.kind = kind;
        this.root = root;
        this.cardView = cardView;
        this.iconView = iconView;
        this.nameText = this.layoutCalendarLoading = nameText;
    }

    /**
     * Its ImageView-first parameter order sets it apart from the overload above; the last TextView
     * goes to cardView.
     */
    public OptionItemBinding(FrameLayout root, ImageView iconView, TextView nameText, TextView cardView, int kind) {
        this.kind = kind;
        this.root = root;
        this.iconView = iconView;
        this.nameText = this.layoutCalendarLoading = nameText;
        this.cardView = cardView;
    }
}
