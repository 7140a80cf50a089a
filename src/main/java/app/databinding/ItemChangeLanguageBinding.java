/*
 * Binds one row of the language list, item_change_language. Its LinearLayout root also serves as
 * the click target and holds the radio button.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;

/** View binding of item_change_language: one language, the whole row tappable. */
public final class ItemChangeLanguageBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout itemClickChangeLanguage;
    public final RadioButton rbSettingsItemChangeLanguage;

    private ItemChangeLanguageBinding(LinearLayout root) {
        // root and itemClickChangeLanguage are the same LinearLayout, so a listener set through
        // either name covers the whole row.
        this.root = itemClickChangeLanguage = root;
        // findViewById leaves this field null if the layout lacks the id.
        rbSettingsItemChangeLanguage = root.findViewById(R.id.rb_settings_item_change_language);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ItemChangeLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_change_language, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) parent.addView(root);
        return new ItemChangeLanguageBinding((LinearLayout) root);
    }
}
