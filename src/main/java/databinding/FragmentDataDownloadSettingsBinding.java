/*
 * Inflates fragment_data_download_settings and finds its toolbar and send button once, so the
 * screen holds them as final fields. The private constructor makes inflate the only way to build
 * one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;
import com.zalnerix.common.ui.ToolbarComponent;

/** View binding of fragment_data_download_settings. */
public final class FragmentDataDownloadSettingsBinding implements ViewBinding {
    public final View root;
    public final ToolbarComponent toolbarComponent;
    public final Button btnSettingsDataDownloadSend;

    private FragmentDataDownloadSettingsBinding(View root) {
        this.root = root;
        // findViewById gives null for a missing id, so a field is null when the layout lacks that
        // view.
        toolbarComponent = root.findViewById(R.id.toolbar_component);
        btnSettingsDataDownloadSend = root.findViewById(R.id.btn_settings_data_download_send);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentDataDownloadSettingsBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, the root is unattached and its XML layout params are ignored.
        return new FragmentDataDownloadSettingsBinding(inflater.inflate(R.layout.fragment_data_download_settings, null, false));
    }
}
