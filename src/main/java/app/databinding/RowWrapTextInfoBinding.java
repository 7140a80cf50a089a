/*
 * Binds one test result row, item_row_wrap_text_info, under numbered names: text1 is the auxiliary
 * text, text2 the date and text3 the value. There is no text4. The row's own root is the binding's
 * root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;

/** View binding of item_row_wrap_text_info: one test result with its expandable table (extra). */
public final class RowWrapTextInfoBinding implements ViewBinding {
    public final RelativeLayout relativeLayout;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    /** The arrow that turns when the table opens. */
    public final ImageView text5;
    public final LinearLayout extra;

    private RowWrapTextInfoBinding(View view) {
        // The root is cast to RelativeLayout, so a layout with another root type throws
        // ClassCastException here. findViewById below leaves a field null if its id is missing.
        relativeLayout = (RelativeLayout) view;
        text2 = view.findViewById(R.id.tv_row_wrap_text_date);
        text3 = view.findViewById(R.id.tv_row_wrap_text_value);
        text1 = view.findViewById(R.id.tv_row_wrap_text_aux);
        text5 = view.findViewById(R.id.iv_row_wrap_text_arrow);
        extra = view.findViewById(R.id.layout_row_wrap_text_table);
    }

    @Override
    public View getRoot() {
        return relativeLayout;
    }

    public static RowWrapTextInfoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The row is never attached here. parent only supplies layout params, and the caller adds
        // the row itself.
        return new RowWrapTextInfoBinding(inflater.inflate(R.layout.item_row_wrap_text_info, parent, false));
    }
}
