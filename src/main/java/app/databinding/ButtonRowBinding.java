/*
 * Holds the root and three child views of one of several row or button layouts, and returns the
 * root with its layout's type. inflate builds the two-column row (kind 6) and bind builds the icon
 * button (kind 2). Both walk a chain of required lookups and throw an exception naming the first
 * missing id. Three constructors take the same slots in different orders, and the static types of
 * the arguments decide which one runs, so the same view can end up in a different field. getRoot
 * dispatches on kind to the as… casts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;
import androidx.viewbinding.ViewBindings;

/**
 * View binding shared by several layouts; {@code kind} tells which layout is bound and the type of its root.
 */
public final class ButtonRowBinding implements ViewBinding {
    public final int kind;

    public final ViewGroup root;

    public final View textView;

    public final View cardView;

    public final View iconView;

    /**
     * Parameters follow the field order. This overload is the one chosen when the third and fourth
     * arguments are typed only as View.
     */
    public ButtonRowBinding(ViewGroup root, View textView, View cardView, View iconView, int kind) {
        this.kind = kind;
        this.root = root;
        this.textView = textView;
        this.cardView = cardView;
        this.iconView = iconView;
    }

    /**
     * Card and icon come before the text. bind reaches this overload because its last argument is
     * a TextView, which makes it more specific than the all-View one; its CardView cannot fill the
     * LinearLayout slot of the third constructor.
     */
    public ButtonRowBinding(ViewGroup root, View cardView, View iconView, TextView textView, int kind) {
        this.kind = kind;
        this.root = root;
        this.cardView = cardView;
        this.iconView = iconView;
        this.textView = textView;
    }

    public static ButtonRowBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the returned LinearLayout root is unattached.
        final var view = inflater.inflate(R.layout.item_row_double, null, false);

        int missingId = R.id.line_separator;
        // If the separator is absent, missingId still holds its id and the message names
        // line_separator.
        LinearLayout nonIdleTime = (LinearLayout) ViewBindings.findChildViewById(view, R.id.line_separator);
        if (nonIdleTime != null) {
            missingId = R.id.tv_column_1;
            TextView rawTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_column_1);
            if (rawTime != null) {
                missingId = R.id.tv_column_2;
                TextView addEmailButton = (TextView) ViewBindings.findChildViewById(view, R.id.tv_column_2);
                if (addEmailButton != null) {
                    // Passing the last column as a View picks the first constructor: the separator
                    // goes into textView and the two columns into cardView and iconView.
                    return new ButtonRowBinding((LinearLayout) view, nonIdleTime, rawTime, (View) addEmailButton, 6);
                }
            }
        }
        final var resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ButtonRowBinding bind(View view) {
        int missingId = R.id.item_button_with_icon;
        // The icon button needs its card, image and label. The root is cast to FrameLayout,
        // matching kind 2 in getRoot.
        final CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.item_button_with_icon);
        if (cardView != null) {
            missingId = R.id.iv_icon_button;
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_icon_button);
            if (iconView != null) {
                missingId = R.id.tv_text_button_icon;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_text_button_icon);
                if (textView != null) {
                    return new ButtonRowBinding((FrameLayout) view, cardView, iconView, textView, 2);
                }
            }
        }
        final var resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Kind 4 (the poll footer) under the names the poll adapter uses.
    public View getBtnFooterCustomPollSend() {
        // Returns whatever fills cardView: the CardView for kind 2, and the first column's text
        // for kind 6.
        return cardView;
    }

    /**
     * iconView holds the icon image for kind 2 and the second column for kind 6.
     */
    public View getBtnFooterCustomPollSkip() {
        return iconView;
    }

    @Override
    public View getRoot() {
        // Kinds 0, 1, 3 and 9 cast to ConstraintLayout, kinds 4, 5 and 6 to LinearLayout, kind 8
        // to RelativeLayout, and kinds 2, 7 or any other value to FrameLayout. The kind-6 row from
        // inflate therefore returns its LinearLayout root.
        return switch (kind) {
            case 3 -> asConstraintLayout();
            case 2 -> asFrameLayout();
            case 8 -> (RelativeLayout) root;
            case 1 -> asConstraintLayout();
            case 6 -> asLinearLayout();
            case 9 -> asConstraintLayout();
            case 0 -> asConstraintLayout();
            case 5 -> asLinearLayout();
            case 7 -> asFrameLayout();
            case 4 -> asLinearLayout();
            default -> asFrameLayout();
        };
    }

    public FrameLayout asFrameLayout() {
        // All three branches make the same cast; a root of another type throws ClassCastException.
        return switch (kind) {
            case 2 -> (FrameLayout) root;
            case 7 -> (FrameLayout) root;
            default -> (FrameLayout) root;
        };
    }

    public ConstraintLayout asConstraintLayout() {
        return switch (kind) {
            case 3 -> (ConstraintLayout) root;
            case 0 -> (ConstraintLayout) root;
            case 1 -> (ConstraintLayout) root;
            default -> (ConstraintLayout) root;
        };
    }

    public LinearLayout asLinearLayout() {
        // As with the other casts, the kind only labels the branch; the LinearLayout cast is the
        // same for every value.
        return switch (kind) {
            case 5 -> (LinearLayout) root;
            case 4 -> (LinearLayout) root;
            default -> (LinearLayout) root;
        };
    }

    /**
     * Its second parameter is a LinearLayout, which picks this overload over the ViewGroup/View
     * ones.
     */
    public ButtonRowBinding(ViewGroup root, LinearLayout iconView, TextView textView, TextView cardView, int kind) {
        // The LinearLayout lands in iconView, so getBtnFooterCustomPollSkip returns it. The two
        // TextViews go to textView and cardView, in that order.
        this.kind = kind;
        this.root = root;
        this.iconView = iconView;
        this.textView = textView;
        this.cardView = cardView;
    }
}
