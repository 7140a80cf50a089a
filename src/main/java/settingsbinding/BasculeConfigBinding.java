/*
 * Binds fragment_bascule_config by inflating it with no parent and looking up every view once, in
 * the constructor, so each field keeps the same view for the binding's life. Several views are
 * held under two names through a chained assignment, so a write through either name changes the
 * very same EditText. The lookups use findViewById, so an id missing from the layout leaves its
 * field null rather than failing here.
 */
package settingsbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;
import com.zalnerix.common.ui.ToolbarComponent;

/**
 * View binding of fragment_bascule_config. The save reads the fields as etBirthDate, etHeight,
 * etHeightMeters and etHeightCentimeters, the loaded profile fills them as birthdate, heightText,
 * heightInteger and heightDecimal: the same views.
 */
public final class BasculeConfigBinding implements ViewBinding {
    public final View root;
    public final ToolbarComponent toolbarComponent;
    public final EditText birthdate;
    public final EditText etBirthDate;
    public final LinearLayout layoutSplitHeight;
    public final EditText heightInteger;
    public final EditText etHeightMeters;
    public final EditText heightDecimal;
    public final EditText etHeightCentimeters;
    public final EditText heightText;
    public final EditText etHeight;
    public final AutoCompleteTextView gender;
    public final AutoCompleteTextView activityLevel;
    public final Button btnSave;
    public final ProgressBar progressBar;

    private BasculeConfigBinding(View root) {
        this.root = root;
        toolbarComponent = root.findViewById(R.id.toolbar_component);
        // The chained assignment stores one object in both fields, so text set through birthdate
        // is what etBirthDate reads back.
        birthdate = etBirthDate = root.findViewById(R.id.et_bascule_birth_date);
        layoutSplitHeight = root.findViewById(R.id.layout_bascule_split_height);
        heightInteger = etHeightMeters = root.findViewById(R.id.et_bascule_height_meters);
        heightDecimal = etHeightCentimeters = root.findViewById(R.id.et_bascule_height_centimeters);
        heightText = etHeight = root.findViewById(R.id.et_bascule_height);
        gender = root.findViewById(R.id.actv_bascule_gender);
        activityLevel = root.findViewById(R.id.actv_bascule_activity_level);
        btnSave = root.findViewById(R.id.btn_bascule_save);
        progressBar = root.findViewById(R.id.progress_bascule);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * A null parent with attachToParent false leaves the root unattached and drops the layout
     * params of the XML root, so the caller has to attach getRoot() itself.
     */
    public static BasculeConfigBinding inflate(LayoutInflater inflater) {
        return new BasculeConfigBinding(inflater.inflate(R.layout.fragment_bascule_config, null, false));
    }
}
