package views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;

/** Binding of fragment_add_or_replace_exercise: the list, its loading view and the add button. */
public final class CalendarItemBinding implements ViewBinding {
    public final View root;
    public final RecyclerView recyclerView;
    public final View loadingView;
    public final Button actionButton;

    private CalendarItemBinding(View root) {
        this.root = root;
        recyclerView = root.findViewById(R.id.recycler_add_or_replace);
        loadingView = root.findViewById(R.id.frame_loading);
        actionButton = root.findViewById(R.id.btn_add_or_replace);
    }

    public static CalendarItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new CalendarItemBinding(inflater.inflate(R.layout.fragment_add_or_replace_exercise, parent, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
