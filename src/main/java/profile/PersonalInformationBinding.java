/*
 * Gives the personal information settings screen its toolbar and seven text views as public final
 * fields, looked up once from the inflated layout. Callers go through inflate, which inflates
 * fragment_personal_information_settings with no parent, and the private constructor then finds
 * each view by id under that root. getRoot hands back the same inflated view.
 */
package profile;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;
import com.zalnerix.common.ui.ToolbarComponent;

/** View binding of fragment_personal_information_settings. */
public final class PersonalInformationBinding implements ViewBinding {
    public final View root;
    public final ToolbarComponent toolbarComponent;
    public final TextView firstNameText;
    public final TextView lastNameText;
    public final TextView emailText;
    public final TextView birthdateText;
    public final TextView genderText;
    public final TextView heightText;
    public final TextView weightText;

    /**
     * Every lookup searches the one root passed in, so each field is a view inside the view that
     * getRoot returns.
     */
    private PersonalInformationBinding(View root) {
        this.root = root;
        toolbarComponent = root.findViewById(R.id.toolbar_component);
        firstNameText = root.findViewById(R.id.tv_settings_first_name);
        lastNameText = root.findViewById(R.id.tv_settings_last_name);
        emailText = root.findViewById(R.id.tv_settings_email);
        birthdateText = root.findViewById(R.id.tv_settings_birthdate);
        genderText = root.findViewById(R.id.tv_settings_gender);
        heightText = root.findViewById(R.id.tv_settings_height);
        weightText = root.findViewById(R.id.tv_settings_weight);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * With a null parent and attachToRoot false, the root is attached nowhere and its XML layout
     * params are not applied; the caller must add it to a container itself.
     */
    public static PersonalInformationBinding inflate(LayoutInflater inflater) {
        return new PersonalInformationBinding(inflater.inflate(R.layout.fragment_personal_information_settings, null, false));
    }
}
