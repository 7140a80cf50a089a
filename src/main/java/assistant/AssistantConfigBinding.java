/*
 * Inflates the assistant settings layout and looks up its toolbar and switch once, keeping them
 * for the screen.
 */
package assistant;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;
import com.zalnerix.common.ui.ToolbarComponent;

/** View binding of fragment_assistant_config. */
public final class AssistantConfigBinding implements ViewBinding {
    public final View root;
    public final ToolbarComponent toolbarComponent;
    public final SwitchCompat switchView;

    /**
     * findViewById yields null for an absent id, and the field then holds null without error; the
     * constructor is private, so inflate is the only way to build this binding.
     */
    private AssistantConfigBinding(View root) {
        this.root = root;
        toolbarComponent = root.findViewById(R.id.toolbar_component);
        switchView = root.findViewById(R.id.switch_assistant_config);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static AssistantConfigBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout root's own layout attributes are not applied; whoever
        // adds root to a container supplies them.
        return new AssistantConfigBinding(inflater.inflate(R.layout.fragment_assistant_config, null, false));
    }
}
