/*
 * Binds a section made of a list and its title, checking that both are present before building a
 * kind-0 instance with a ConstraintLayout root. getRoot and asConstraintLayout then cast that root
 * according to kind.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.sportcentinela.R;

/**
 * View binding shared by several layouts; {@code kind} tells which layout is bound and the type of its root.
 */
public final class PairBinding implements ViewBinding {
    public final int kind;

    public final ViewGroup root;

    /**
     * A list and its title: the section of activities or sports (kind 0).
     */
    public final RecyclerView firstItem;

    public final TextView secondItem;

    public PairBinding(ViewGroup root, RecyclerView firstItem, TextView secondItem, int kind) {
        this.kind = kind;
        this.root = root;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
    }

    public static PairBinding bind(View view) {
        int missingId = R.id.recycler_sport_or_activity;
        // missingId doubles as the id being looked up, so after a failed lookup it already names
        // the missing view. For example, a missing title gives a message with the resource name of
        // tv_sport_or_activity_title.
        RecyclerView list = ViewBindings.findChildViewById(view, missingId);
        if (list != null) {
            missingId = R.id.tv_sport_or_activity_title;
            TextView title = ViewBindings.findChildViewById(view, missingId);
            if (title != null) {
                // The root cast throws ClassCastException if the view passed in is not a
                // ConstraintLayout.
                return new PairBinding((ConstraintLayout) view, list, title, 0);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public View getRoot() {
        // Only kind 1 casts to CoordinatorLayout; kinds 0, 2, 3 and any other value go through
        // asConstraintLayout.
        return switch (kind) {
            case 0 -> asConstraintLayout();
            case 2 -> asConstraintLayout();
            case 1 -> (CoordinatorLayout) root;
            case 3 -> asConstraintLayout();
            default -> asConstraintLayout();
        };
    }

    public ConstraintLayout asConstraintLayout() {
        // Every branch casts to ConstraintLayout, whatever the kind.
        return switch (kind) {
            case 0 -> (ConstraintLayout) root;
            case 2 -> (ConstraintLayout) root;
            case 3 -> (ConstraintLayout) root;
            default -> (ConstraintLayout) root;
        };
    }
}
