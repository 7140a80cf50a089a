package app.databinding;

import androidx.core.view.ViewCompat;
import android.widget.ImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;

/**
 * View binding shared by several layouts; {@code kind} tells which layout is bound and the type of its root.
 */
public final class ContainerBinding implements ViewBinding {
    public final int kind;

    public final ViewGroup root;

    public final View contentView;

    public final View secondaryView;

    /**
     * Declared as Object because the two constructors accept different types for it; callers cast
     * it according to kind.
     */
    public final Object textView;

    /**
     * The same object as textView, under the name the click listeners read (a nested input-field
     * binding for the reset-password screen).
     */
    public final Object input;

    /** Kind 3, the reset-password screen: its e-mail field under the names the listeners read. */
    public fields.InputFieldBinding emailField;

    public fields.InputFieldBinding formPanel;

    public ContainerBinding(ViewGroup root, View contentView, View secondaryView, TextView textView, int kind) {
        this.kind = kind;
        this.root = root;
        this.contentView = contentView;
        this.secondaryView = secondaryView;
        this.textView = this.input = textView;
    }

    /**
     * Differs from the first constructor only in parameter order and in the type of textView,
     * which lets the two overloads be told apart.
     */
    public ContainerBinding(ViewGroup root, View contentView, Object textView, View secondaryView, int kind) {
        this.kind = kind;
        this.root = root;
        this.contentView = contentView;
        this.textView = this.input = textView;
        this.secondaryView = secondaryView;
    }

    /** The launch screen: a FrameLayout root (kind 1). */
    public static ContainerBinding inflate(LayoutInflater inflater) {
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.fragment_launch, null, false);
        return new ContainerBinding(root, root.findViewById(R.id.content_view), root.findViewById(R.id.secondary_view),
                (TextView) root.findViewById(R.id.text_view), 1);
    }

    /** The reset-password screen (kind 3): the send button, the e-mail field and the back icon. */
    public static ContainerBinding bind(View view) {
        fields.InputFieldBinding input = fields.InputFieldBinding.bind(view.findViewById(R.id.layout_reset_password_input));
        ContainerBinding binding = new ContainerBinding((ViewGroup) view, view.findViewById(R.id.btn_reset_password_send), input,
                view.findViewById(R.id.iv_back), 3);
        binding.emailField = binding.formPanel = input;
        return binding;
    }

    @Override
    public View getRoot() {
        // Kind 2 means a CoordinatorLayout root and kind 0 a ConstraintLayout; kinds 3 and 4 are
        // LinearLayout, and 1 or any unknown value is FrameLayout.
        return switch (kind) {
            case 2 -> (CoordinatorLayout) root;
            case 3 -> asLinearLayout();
            case 1 -> asFrameLayout();
            case 4 -> asLinearLayout();
            case 0 -> (ConstraintLayout) root;
            default -> asFrameLayout();
        };
    }

    public FrameLayout asFrameLayout() {
        return switch (kind) {
            default -> (FrameLayout) root;
        };
    }

    public LinearLayout asLinearLayout() {
        return switch (kind) {
            default -> (LinearLayout) root;
        };
    }

    // calendar: a self-training template in the filtered list (kind 5, item_self_training_template):
    // its picture in contentView, its description in textView.
    public static ContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_self_training_template, parent, false);
        if (attachToParent) parent.addView(root);
        return new ContainerBinding((FrameLayout) root, ViewCompat.requireViewById(root, R.id.iv_obsalin_template),
                root, (TextView) ViewCompat.requireViewById(root, R.id.tv_obsalin_template), 5);
    }

    public ImageView getIvObsaLinTemplate() {
        return (ImageView) contentView;
    }

    public TextView getTvObsaLinTemplate() {
        return (TextView) textView;
    }
}

