/*
 * Binds a test-info row, item_table_test_info, under field names that do not describe their views;
 * the field docs say what each one holds. The constructor finds the date, arrow and table inside
 * the row and keeps the row itself as the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;

/** View binding of item_table_test_info as the FitQuest list uses it: date, arrow and the table. */
public final class TableTestInfoBinding implements ViewBinding {
    /** The row's root. */
    public final View cancelButton;
    /** The date. */
    public final TextView acceptButton;
    /** The arrow that turns when the table opens. */
    public final ImageView titleText;
    /** The table's rows. */
    public final LinearLayout buttonLayout;
    /** The arrow, under the name the table's click branch reads (SecondaryActionClickListener 8). */
    public final ImageView arrowDropDown;

    private TableTestInfoBinding(View view) {
        cancelButton = view;
        // findViewById leaves any of these fields null if the layout lacks its id.
        acceptButton = view.findViewById(R.id.tv_table_test_info_date);
        titleText = view.findViewById(R.id.iv_table_test_info_arrow);
        buttonLayout = view.findViewById(R.id.layout_content_table);
        // arrowDropDown is the same ImageView as titleText, so rotating either one rotates the
        // single arrow.
        arrowDropDown = titleText;
    }

    @Override
    public View getRoot() {
        return cancelButton;
    }

    public static TableTestInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_table_test_info, parent, false);
        // parent must be non-null when attachToParent is true. The binding's root is always the
        // row, never the parent.
        if (attachToParent) parent.addView(view);
        return new TableTestInfoBinding(view);
    }
}
