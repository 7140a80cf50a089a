/*
 * Wraps an inflated profile screen whose root is a LinearLayout. bind finds the header and the tab
 * layout, and the constructor takes the title view from the header's own binding.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.proyecto.sportcentinela.R;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

/** View binding of fragment_main_profile: the header and the progress / training logs tabs. */
public final class FragmentMainProfileBinding implements ViewBinding {
    public final LinearLayout root;
    public final HeaderAssistant titleText;
    public final TabLayout buttonLayout;
    /** The header's title, the member's name (CallbackDispatcher 0 sets it). */
    public final TextView salir;

    private FragmentMainProfileBinding(LinearLayout root, HeaderAssistant titleText, TabLayout buttonLayout) {
        this.root = root;
        this.titleText = titleText;
        this.buttonLayout = buttonLayout;
        // The title is reached through the header component, so a null titleText throws
        // NullPointerException here instead of leaving salir null.
        this.salir = titleText.getHeaderAssistantBinding().title;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentMainProfileBinding bind(View view) {
        // findViewById returns null for an absent id, so buttonLayout would then be stored as null
        // without error.
        return new FragmentMainProfileBinding((LinearLayout) view, view.findViewById(R.id.title_text),
                view.findViewById(R.id.button_layout));
    }
}
