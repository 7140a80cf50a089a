/*
 * Inflates a chat message row and binds its date text, message text and open-file button in one
 * call.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;

/** View binding of item_output_message: a professional's message (databinding.ItemOutputMessageBinding). */
public final class ItemTimeZoneDropdownBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvOutputMessageDate;
    public final TextView tvOutputMessageMessage;
    public final Button btnOutputMessageOpenFile;

    private ItemTimeZoneDropdownBinding(LinearLayout root, TextView tvOutputMessageDate, TextView tvOutputMessageMessage,
            Button btnOutputMessageOpenFile) {
        this.root = root;
        this.tvOutputMessageDate = tvOutputMessageDate;
        this.tvOutputMessageMessage = tvOutputMessageMessage;
        this.btnOutputMessageOpenFile = btnOutputMessageOpenFile;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ItemTimeZoneDropdownBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, inflate returns parent rather than the inflated row, so the
        // LinearLayout cast and the id lookups below then apply to the parent; with false, parent
        // only supplies layout params for the row's root.
        View view = inflater.inflate(R.layout.item_output_message, parent, attachToParent);
        // requireViewById throws IllegalArgumentException for a missing id, so a returned binding
        // has no null view fields.
        return new ItemTimeZoneDropdownBinding((LinearLayout) view,
                ViewCompat.requireViewById(view, R.id.tv_output_message_date),
                ViewCompat.requireViewById(view, R.id.tv_output_message_message),
                ViewCompat.requireViewById(view, R.id.btn_output_message_open_file));
    }
}
