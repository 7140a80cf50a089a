/*
 * Holds the views of two different layouts in one binding type. inflate builds the list layout
 * from its own view ids, while the public constructor takes views its caller has already found.
 * Each constructor sets the other layout's fields to null, so callers must check kind, or know
 * which constructor made the binding, before reading a field. getRoot returns whichever root was
 * given.
 */
package views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.databinding.BookingDetailBinding;
import com.proyecto.sportcentinela.R;
import com.zalnerix.common.component.HeaderDoubleText;

/**
 * View binding shared by two layouts; {@code kind} tells which one, and the other kind's fields
 * are null. Kind 0 (inflate): fragment_add_or_replace_exercise, the list, its loading view and
 * the add button. Kind 1 (built by GoogleFitDialogFragment): dialog_fragment_app_fit.
 */
public final class CalendarItemBinding implements ViewBinding {
    public final int kind;
    public final View root;
    public final RecyclerView recyclerView;
    public final View loadingView;
    public final Button actionButton;
    public final TextView negativeButton;
    public final CardView positiveButton;
    public final HeaderDoubleText headerDoubleText;
    public final BookingDetailBinding snackbar;
    public final TextView tvAppFitBody;

    private CalendarItemBinding(View root) {
        // Fixed at 0 here; the public constructor takes kind from its caller instead.
        this.kind = 0;
        this.root = root;
        // Looked up by id under root; a view missing from the layout leaves its field null.
        recyclerView = root.findViewById(R.id.recycler_add_or_replace);
        loadingView = root.findViewById(R.id.frame_loading);
        actionButton = root.findViewById(R.id.btn_add_or_replace);
        negativeButton = null;
        positiveButton = null;
        headerDoubleText = null;
        snackbar = null;
        tvAppFitBody = null;
    }

    public CalendarItemBinding(CoordinatorLayout root, TextView negativeButton, CardView positiveButton,
            HeaderDoubleText headerDoubleText, BookingDetailBinding snackbar, TextView tvAppFitBody, int kind) {
        this.kind = kind;
        this.root = root;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.headerDoubleText = headerDoubleText;
        this.snackbar = snackbar;
        this.tvAppFitBody = tvAppFitBody;
        // The list layout's fields stay null in this form.
        recyclerView = null;
        loadingView = null;
        actionButton = null;
    }

    public static CalendarItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflated without attaching to parent. parent only supplies layout parameters, and the
        // caller adds the root itself.
        return new CalendarItemBinding(inflater.inflate(R.layout.fragment_add_or_replace_exercise, parent, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
