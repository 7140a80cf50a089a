/*
 * Looks up the detail layout's views once in the constructor. inflate builds the view without
 * attaching it to parent, so the caller attaches root itself. Every field is final, and root is
 * the inflated view.
 */
package trainingbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;
import com.zalnerix.common.ui.ToolbarComponent;
import com.zalnerix.training.components.PlayerExerciseComponent;

/**
 * Binding of fragment_add_or_replace_detail, the detail of a catalogue exercise, sport or class
 * before adding it: its video or picture, name, description and the add button.
 */
public final class AddOrReplaceExerciseDetailBinding implements ViewBinding {
    /**
     * Typed as View, so the layout's root may be any view class.
     */
    public final View root;
    public final ToolbarComponent toolbar;
    public final PlayerExerciseComponent player;
    public final TextView title;
    public final TextView description;
    public final Button actionButton;
    public final View loadingView;

    private AddOrReplaceExerciseDetailBinding(View root) {
        this.root = root;
        // A missing id leaves its field null; nothing here checks.
        toolbar = root.findViewById(R.id.toolbar_add_or_replace_detail);
        player = root.findViewById(R.id.player_add_or_replace_detail);
        title = root.findViewById(R.id.tv_add_or_replace_detail_title);
        description = root.findViewById(R.id.tv_add_or_replace_detail_description);
        actionButton = root.findViewById(R.id.btn_add_or_replace_detail);
        // loadingView is a plain View, so only View methods are available on it without a cast.
        loadingView = root.findViewById(R.id.frame_loading);
    }

    public static AddOrReplaceExerciseDetailBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Never attaches to parent; parent only supplies layout parameters for the root during
        // inflation.
        return new AddOrReplaceExerciseDetailBinding(inflater.inflate(R.layout.fragment_add_or_replace_detail, parent, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
