/*
 * Binds fragment_data_access_settings by inflating it with no parent and finding each view by id
 * once, in the constructor. The user name, current password, new password and repeated password
 * each have an edit text, and the last two also have their TextInputLayout wrapper. The lookups
 * use findViewById, so an id absent from the layout leaves its field null rather than throwing.
 */
package settingsbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.sportcentinela.R;
import com.zalnerix.common.ui.ToolbarComponent;

/** View binding of fragment_data_access_settings: the user name and the three password fields. */
public final class FragmentDataAccessSettingsBinding implements ViewBinding {
    public final View root;
    public final ToolbarComponent toolbarComponent;
    public final TextInputEditText etSettingsDataAccessUsername;
    public final TextInputEditText etSettingsDataAccessCurrentPassword;
    public final TextInputEditText etSettingsDataAccessNewPassword;
    public final TextInputEditText etSettingsDataAccessRepeatNewPassword;
    /**
     * The wrappers are separate views from the edit texts above: the edit texts hold the typed
     * text, while these hold the input layouts around the new and repeated password.
     */
    public final TextInputLayout etNewPasswordLayout;
    public final TextInputLayout etRepeatNewPasswordLayout;
    public final Button btnSettingDataAccessSave;

    private FragmentDataAccessSettingsBinding(View root) {
        this.root = root;
        toolbarComponent = root.findViewById(R.id.toolbar_component);
        etSettingsDataAccessUsername = root.findViewById(R.id.et_settings_data_access_username);
        etSettingsDataAccessCurrentPassword = root.findViewById(R.id.et_settings_data_access_current_password);
        etSettingsDataAccessNewPassword = root.findViewById(R.id.et_settings_data_access_new_password);
        etSettingsDataAccessRepeatNewPassword = root.findViewById(R.id.et_settings_data_access_repeat_new_password);
        etNewPasswordLayout = root.findViewById(R.id.et_new_password_layout);
        etRepeatNewPasswordLayout = root.findViewById(R.id.et_repeat_new_password_layout);
        btnSettingDataAccessSave = root.findViewById(R.id.btn_setting_data_access_save);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentDataAccessSettingsBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent and not attached, so the caller attaches getRoot().
        return new FragmentDataAccessSettingsBinding(inflater.inflate(R.layout.fragment_data_access_settings, null, false));
    }
}
