/*
 * Binds fragment_delete_account_settings by inflating it with no parent and finding the toolbar,
 * title, message, button, the button's row and the loading frame by id, once, in the constructor.
 * The lookups use findViewById, so an id absent from the layout leaves its field null.
 */
package settingsui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;
import com.zalnerix.common.ui.ToolbarComponent;

/** View binding of fragment_delete_account_settings; contentLayout is layoutButton, the button's row. */
public final class DeleteAccountBinding implements ViewBinding {
    public final View root;
    public final ToolbarComponent toolbar;
    public final TextView title;
    public final TextView message;
    public final Button button;
    public final LinearLayout layoutButton;
    public final LinearLayout contentLayout;
    public final FrameLayout frameLoading;

    private DeleteAccountBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar_delete_account);
        title = root.findViewById(R.id.tv_delete_account_title);
        message = root.findViewById(R.id.tv_delete_account_message);
        button = root.findViewById(R.id.btn_delete_account);
        // The chained assignment gives both names one LinearLayout, so hiding one hides the other.
        layoutButton = contentLayout = root.findViewById(R.id.layout_delete_account_button);
        frameLoading = root.findViewById(R.id.frame_loading_delete_account);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DeleteAccountBinding inflate(LayoutInflater inflater) {
        return new DeleteAccountBinding(inflater.inflate(R.layout.fragment_delete_account_settings, null, false));
    }
}
