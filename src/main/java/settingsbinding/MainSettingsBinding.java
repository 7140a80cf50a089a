/*
 * Binds fragment_main_settings by inflating it with no parent and finding each settings row, the
 * toolbar and the version text by id, once, in the constructor. Each row is a ButtonSettings view
 * with its own field. The Google Fit row is held under two names that share one object. The
 * lookups use findViewById, so an id missing from the layout leaves its field null.
 */
package settingsbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;
import com.zalnerix.common.ui.ToolbarComponent;
import com.zalnerix.settings.component.ButtonSettings;

/** View binding of fragment_main_settings: the settings rows and the app's version. */
public final class MainSettingsBinding implements ViewBinding {
    public final View root;
    public final ToolbarComponent toolbar;
    public final TextView appVersion;
    public final ButtonSettings personalInformation;
    public final ButtonSettings changeLanguage;
    public final ButtonSettings privacyPolicy;
    public final ButtonSettings frequentQuestions;
    public final ButtonSettings dataDownload;
    public final ButtonSettings deleteAccount;
    public final ButtonSettings notificationNotice;
    public final ButtonSettings termsOfUse;
    public final ButtonSettings assistantConfig;
    public final ButtonSettings signOff;
    public final ButtonSettings accessInformation;
    public final ButtonSettings basculeConfig;
    public final ButtonSettings unlinkGoogleFit;
    /** The same row as unlinkGoogleFit, under the name the unlink listener reads. */
    public final ButtonSettings unlinkGoogleFitButton;

    private MainSettingsBinding(View root) {
        this.root = root;
        // The toolbar's id here is toolbar_settings, not the toolbar_component id that the other
        // settings bindings look up.
        toolbar = root.findViewById(R.id.toolbar_settings);
        appVersion = root.findViewById(R.id.tv_settings_app_version);
        personalInformation = root.findViewById(R.id.btn_settings_personal_information);
        changeLanguage = root.findViewById(R.id.btn_settings_change_language);
        privacyPolicy = root.findViewById(R.id.btn_settings_privacy_policy);
        // The id is spelled as it is declared, frecuent, and a lookup only matches that exact
        // name.
        frequentQuestions = root.findViewById(R.id.btn_settings_frecuent_questions);
        dataDownload = root.findViewById(R.id.btn_settings_data_download);
        deleteAccount = root.findViewById(R.id.btn_settings_delete_account);
        notificationNotice = root.findViewById(R.id.btn_settings_notification_notice);
        termsOfUse = root.findViewById(R.id.btn_settings_terms_of_use);
        assistantConfig = root.findViewById(R.id.btn_settings_assistant_config);
        signOff = root.findViewById(R.id.btn_settings_sign_off);
        accessInformation = root.findViewById(R.id.btn_settings_access_information);
        basculeConfig = root.findViewById(R.id.btn_settings_bascule_config);
        // One lookup fills both names, so a listener set through either one is set on the same
        // row.
        unlinkGoogleFit = unlinkGoogleFitButton = root.findViewById(R.id.btn_settings_unlink_google_fit);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflated with a null parent and not attached, so the XML root's layout params are dropped
     * and the caller attaches getRoot().
     */
    public static MainSettingsBinding inflate(LayoutInflater inflater) {
        return new MainSettingsBinding(inflater.inflate(R.layout.fragment_main_settings, null, false));
    }
}
