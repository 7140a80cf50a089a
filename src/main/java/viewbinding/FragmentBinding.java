/*
 * Binds the exercise-history layout: toolbar, loading frame, month list, and empty state with its
 * text. inflate finds each view by id and passes it to the constructor.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * Binding of fragment_historical_sessions, an exercise's history: the list of months, its loading
 * view and the empty state naming the exercise.
 */
public final class FragmentBinding implements ViewBinding {
    public final View root;
    public final ToolbarComponent toolbar;
    public final View progressView;
    public final RecyclerView recyclerList;
    public final ConstraintLayout emptyLayout;
    public final TextView emptyText;

    /**
     * Public, so a caller can also build the binding from views it already holds.
     */
    public FragmentBinding(View root, ToolbarComponent toolbar, View progressView, RecyclerView recyclerList,
                           ConstraintLayout emptyLayout, TextView emptyText) {
        this.root = root;
        this.toolbar = toolbar;
        this.progressView = progressView;
        this.recyclerList = recyclerList;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
    }

    public static FragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent supplies layout parameters; with attachToRoot false the caller adds the view.
        View view = inflater.inflate(R.layout.fragment_historical_sessions, parent, false);
        // Views are passed in constructor order: toolbar, loading frame, list, empty layout, empty
        // text. findViewById gives null for any id that is missing.
        return new FragmentBinding(view, view.findViewById(R.id.toolbar_history), view.findViewById(R.id.frame_loading),
                view.findViewById(R.id.recycler_history), view.findViewById(R.id.layout_history_empty),
                view.findViewById(R.id.tv_history_empty));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
