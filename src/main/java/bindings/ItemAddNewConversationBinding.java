/*
 * Wraps a ViewGroup root and its single content view, with kind recording which layout it came
 * from; the typed getters all cast that same view.
 */
package bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.proyecto.sportcentinela.R;
import com.zalnerix.common.component.AddElementButton;

/**
 * One binding for small one-view layouts, told apart by kind: 1 a date row of the notification
 * history (tvDate), 3 a booking place (placeText), and 2 chat's "add a conversation" row
 * (addElementComponent).
 */
public final class ItemAddNewConversationBinding implements ViewBinding {
    public final ViewGroup rootView;
    public final View view;
    /**
     * bind only yields 1 or 2; the value 3 comes from callers of the public constructor.
     */
    public final int kind;

    public ItemAddNewConversationBinding(ViewGroup rootView, View view, int kind) {
        this.rootView = rootView;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * None of the getters checks kind; each casts the stored view, so a getter whose type doesn't
     * fit throws ClassCastException, while getTvDate and getPlaceText both work on any bound
     * TextView.
     */
    public TextView getTvDate() {
        return (TextView) view;
    }

    public TextView getPlaceText() {
        return (TextView) view;
    }

    public AddElementButton getAddElementComponent() {
        return (AddElementButton) view;
    }

    /** A date row (item_date_notification_history), or chat's "add a conversation" row (item_add_new_conversation). */
    public static ItemAddNewConversationBinding bind(View rootView) {
        // The add-element id is tried first, so a root containing both ids binds as kind 2 and
        // tv_date is never looked up.
        AddElementButton addElementComponent = ViewBindings.findChildViewById(rootView, R.id.add_element_component);
        if (addElementComponent != null) {
            return new ItemAddNewConversationBinding((ViewGroup) rootView, addElementComponent, 2);
        }
        TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tv_date);
        if (tvDate == null) {
            // This is reached only when neither id is present, and the message names tv_date, the
            // last id tried.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_date)));
        }
        return new ItemAddNewConversationBinding((ViewGroup) rootView, tvDate, 1);
    }
}
