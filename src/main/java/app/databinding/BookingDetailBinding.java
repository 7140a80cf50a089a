/*
 * Holds the root and two child views of one of several inflated layouts, and returns the root with
 * the type its layout uses. Each factory finds two required children, builds an instance tagged
 * with a fixed kind (6 for the favorites row, 2 for the satisfaction card, 5 for the permission
 * snackbar), and throws an exception naming the first absent id. getRoot switches on kind to cast
 * root, handing most kinds to asConstraintLayout or asLinearLayout. The fields are not checked
 * against the kind, so a getter that casts them works only when the matching view type was stored
 * there.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;
import com.zalnerix.common.component.HeaderDoubleText;
import com.zalnerix.common.ui.ToolbarComponent;
import androidx.viewbinding.ViewBindings;

/**
 * View binding shared by several layouts; {@code kind} tells which layout is bound and the type of its root.
 */
public final class BookingDetailBinding implements ViewBinding {
    /**
     * Set by the factory or passed in by the caller. getRoot reads it to pick the cast, and a kind
     * whose root is of another type makes that cast throw ClassCastException.
     */
    public final int kind;

    public final ViewGroup root;

    public final View satisfactionText;

    public final View satisfactionImage;

    public BookingDetailBinding(ViewGroup root, View satisfactionText, View satisfactionImage, int kind) {
        this.kind = kind;
        this.root = root;
        this.satisfactionText = satisfactionText;
        this.satisfactionImage = satisfactionImage;
    }

    public static BookingDetailBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is inflated unattached and its layout_ attributes are
        // not resolved against a parent.
        final var view = inflater.inflate(R.layout.item_booking_detail_favorites, null, false);

        // missingId moves forward before each lookup, so on failure it names the first child that
        // was not found. With the switch present but the text absent, the message names
        // R.id.textView.
        int missingId = R.id.sw_booking_details_add_favorites;
        SwitchCompat addedToFavoritesSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.sw_booking_details_add_favorites);
        if (addedToFavoritesSwitch != null) {
            missingId = R.id.textView;
            TextView noId = (TextView) ViewBindings.findChildViewById(view, R.id.textView);
            if (noId != null) {
                // The switch goes into satisfactionText and the text view into satisfactionImage.
                // The root is cast to ConstraintLayout, which throws ClassCastException if the
                // layout's root is another type.
                return new BookingDetailBinding((ConstraintLayout) view, addedToFavoritesSwitch, noId, 6);
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id into its full
        // resource name for the message.
        final var resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static BookingDetailBinding bindSatisfaction(View view) {
        // Same lookup chain as inflate, run on a view the caller already has. Kind 2 and the
        // CardView root match the CardView case in getRoot.
        int missingId = R.id.card_satifaction_text;
        TextView satisfactionFeltAction = (TextView) ViewBindings.findChildViewById(view, R.id.card_satifaction_text);
        if (satisfactionFeltAction != null) {
            missingId = R.id.card_satisfaction_image;
            AppCompatImageView satisfactionAnswerAction = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.card_satisfaction_image);
            if (satisfactionAnswerAction != null) {
                return new BookingDetailBinding((CardView) view, satisfactionFeltAction, satisfactionAnswerAction, 2);
            }
        }
        final var resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static BookingDetailBinding bindSnackbarPermission(View view) {
        int missingId = R.id.tv_snackbar_permision_action;
        AppCompatButton gotItAction = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.tv_snackbar_permision_action);
        if (gotItAction != null) {
            missingId = R.id.tv_snackbar_permission_message;
            TextView messageLabel = (TextView) ViewBindings.findChildViewById(view, R.id.tv_snackbar_permission_message);
            if (messageLabel != null) {
                // Kind 5: the button goes into satisfactionText and the message label into
                // satisfactionImage.
                return new BookingDetailBinding((ConstraintLayout) view, gotItAction, messageLabel, 5);
            }
        }
        final var resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The permission snackbar under the name the screens that include it use; see
     * bindSnackbarPermission.
     */
    public static BookingDetailBinding bind(View view) {
        return bindSnackbarPermission(view);
    }

    public View getRootLayout() {
        return root;
    }

    // Kind 3 (the custom poll header) under the names the poll adapter uses.
    public HeaderDoubleText getHeaderComponent() {
        // The factories fill this slot with a switch, a text view or a button, so this cast
        // succeeds only when the constructor was given a HeaderDoubleText.
        return (HeaderDoubleText) satisfactionText;
    }

    public ToolbarComponent getToolbarComponent() {
        return (ToolbarComponent) satisfactionImage;
    }

    @Override
    public View getRoot() {
        // Kinds 0, 4, 5, 6 and 7 go through asConstraintLayout, kinds 1 and 3 through
        // asLinearLayout, kind 2 is cast to CardView, and any other value to FrameLayout. For
        // example, kind 2 from bindSatisfaction returns its CardView root.
        return switch (kind) {
            case 6 -> asConstraintLayout();
            case 2 -> (CardView) root;
            case 5 -> asConstraintLayout();
            case 0 -> asConstraintLayout();
            case 4 -> asConstraintLayout();
            case 7 -> asConstraintLayout();
            case 3 -> asLinearLayout();
            case 1 -> asLinearLayout();
            default -> (FrameLayout) root;
        };
    }

    public ConstraintLayout asConstraintLayout() {
        // Every branch makes the same cast, so the kind matters only in that the cast throws when
        // the root is not a ConstraintLayout.
        return switch (kind) {
            case 5 -> (ConstraintLayout) root;
            case 0 -> (ConstraintLayout) root;
            case 4 -> (ConstraintLayout) root;
            default -> (ConstraintLayout) root;
        };
    }

    public LinearLayout asLinearLayout() {
        // A single default branch, so every kind gets the LinearLayout cast.
        return switch (kind) {
            default -> (LinearLayout) root;
        };
    }
}
