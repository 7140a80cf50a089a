package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.proyecto.sportcentinela.R;
import com.zalnerix.commonfunctions.ui.HeaderAssistant;

/** View binding of fragment_main_profile: the header and the progress / training logs tabs. */
public final class FragmentMainProfileBinding implements ViewBinding {
    public final LinearLayout root;
    public final HeaderAssistant titleText;
    public final TabLayout buttonLayout;

    private FragmentMainProfileBinding(LinearLayout root, HeaderAssistant titleText, TabLayout buttonLayout) {
        this.root = root;
        this.titleText = titleText;
        this.buttonLayout = buttonLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentMainProfileBinding bind(View view) {
        return new FragmentMainProfileBinding((LinearLayout) view, view.findViewById(R.id.title_text),
                view.findViewById(R.id.button_layout));
    }
}
