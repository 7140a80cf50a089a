/*
 * Inflates manual_register_weight and looks up its views by id once, in the private constructor,
 * so the screen holds them as public final fields. Each value has two fields: the outer
 * TextInputLayout and the TextInputEditText holding its text. Height has one field for a single
 * value and two more for feet and inches, each with its own layout. The loading frame is looked up
 * alongside the inputs.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.proyecto.sportcentinela.R;
import com.zalnerix.common.ui.ToolbarComponent;

/** View binding of manual_register_weight: a weighing entered by hand. */
public final class ManualRegisterWeightBinding implements ViewBinding {
    /**
     * Public, so callers can reach the FrameLayout root without going through getRoot.
     */
    public final FrameLayout root;
    public final ToolbarComponent toolbarComponent;
    public final TextInputLayout etHealthDateLayout;
    public final TextInputEditText etHealthDateInformation;
    public final TextInputLayout etHealthWeightLayout;
    public final TextInputEditText etHealthWeightInformation;
    public final TextInputLayout etHealthHeightLayoutInternacional;
    public final TextInputEditText etHeightInternacionalInformation;
    public final LinearLayout lyImperialHeight;
    public final TextInputLayout etHealthHeightLayoutFeet;
    public final TextInputEditText etHealthHeightFeetInformation;
    public final TextInputLayout etHealthHeightLayoutInches;
    public final TextInputEditText etHealthHeightInchesInformation;
    public final TextInputLayout etHealthImcLayout;
    public final TextInputEditText etHealthImcInformation;
    public final TextInputLayout etHealthPercentegaGreaseLayout;
    public final TextInputEditText etHealthPercentageGreaseInformation;
    public final TextInputLayout etHealthMuscleMassLayout;
    public final TextInputEditText etHealthMuscleMassInformation;
    public final TextView tvHealthRequiredFields;
    /**
     * A plain Button field; no click handler is set in this class.
     */
    public final Button btnHealthSaveWeighing;
    public final FrameLayout frameLoading;

    private ManualRegisterWeightBinding(View view) {
        // The layout's root must be a FrameLayout or this cast throws ClassCastException.
        // frameLoading is a separate view found by id, not this root.
        root = (FrameLayout) view;
        // findViewById returns null for an id the layout lacks, so that field stays null and fails
        // only when first used.
        toolbarComponent = view.findViewById(R.id.toolbar_component);
        etHealthDateLayout = view.findViewById(R.id.et_health_date_layout);
        etHealthDateInformation = view.findViewById(R.id.et_health_date_information);
        etHealthWeightLayout = view.findViewById(R.id.et_health_weight_layout);
        etHealthWeightInformation = view.findViewById(R.id.et_health_weight_information);
        etHealthHeightLayoutInternacional = view.findViewById(R.id.et_health_height_layout_internacional);
        etHeightInternacionalInformation = view.findViewById(R.id.et_height_internacional_information);
        lyImperialHeight = view.findViewById(R.id.ly_imperial_height);
        etHealthHeightLayoutFeet = view.findViewById(R.id.et_health_height_layout_feet);
        etHealthHeightFeetInformation = view.findViewById(R.id.et_health_height_feet_information);
        etHealthHeightLayoutInches = view.findViewById(R.id.et_health_height_layout_inches);
        etHealthHeightInchesInformation = view.findViewById(R.id.et_health_height_inches_information);
        etHealthImcLayout = view.findViewById(R.id.et_health_imc_layout);
        etHealthImcInformation = view.findViewById(R.id.et_health_imc_information);
        etHealthPercentegaGreaseLayout = view.findViewById(R.id.et_health_percentega_grease_layout);
        etHealthPercentageGreaseInformation = view.findViewById(R.id.et_health_percentage_grease_information);
        etHealthMuscleMassLayout = view.findViewById(R.id.et_health_muscle_mass_layout);
        etHealthMuscleMassInformation = view.findViewById(R.id.et_health_muscle_mass_information);
        tvHealthRequiredFields = view.findViewById(R.id.tv_health_required_fields);
        btnHealthSaveWeighing = view.findViewById(R.id.btn_health_save_weighing);
        frameLoading = view.findViewById(R.id.frame_loading);
    }

    /**
     * Returns the root typed as FrameLayout so callers need no cast.
     */
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflated with no parent, so the root is not attached and its XML layout params are not
     * applied. A caller must add it to a container itself.
     */
    public static ManualRegisterWeightBinding inflate(LayoutInflater inflater) {
        return new ManualRegisterWeightBinding(inflater.inflate(R.layout.manual_register_weight, null, false));
    }
}
