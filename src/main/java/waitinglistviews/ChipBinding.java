/*
 * Binds dialog_waiting_list_options. inflate creates the layout and optionally attaches it, then
 * the constructor looks up each view by id under its root. The three alias fields are assigned
 * last from fields already found, so each always points at the same view object as its source.
 */
package waitinglistviews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.proyecto.sportcentinela.R;
import com.zalnerix.common.component.HeaderDoubleText;

/**
 * Binding of dialog_waiting_list_options. notificationOption, optionCheckBox and acceptButton are
 * the notification chip, the automatic booking chip and the accept button under the names the
 * dialog's click handlers read.
 */
public final class ChipBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final HeaderDoubleText headerDoubleText;
    public final LinearLayout layoutWaitingListOptionsComplete;
    public final Chip btnWaitingOptionSendNotification;
    public final Chip btnWaitingOptionAutomaticBooking;
    public final TextView tvWaitingOptionAutomaticBookingMessage;
    public final TextView tvWaitingOptionUnitTitle;
    public final TextView tvWaitingOptionUnitAction;
    public final Button btnAcceptAndContinue;
    public final Button btnWaitingOptionCancel;
    public final Chip notificationOption;
    public final Chip optionCheckBox;
    public final Button acceptButton;

    private ChipBinding(View root) {
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        rootView = (LinearLayout) root;
        // ViewBindings.findChildViewById searches root's children and their subtrees but skips
        // root itself, while findViewById below also checks root. Both give null for an id absent
        // from the layout.
        headerDoubleText = ViewBindings.findChildViewById(root, R.id.header_double_text);
        layoutWaitingListOptionsComplete = ViewBindings.findChildViewById(root, R.id.layout_waiting_list_options_complete);
        btnWaitingOptionSendNotification = root.findViewById(R.id.btn_waiting_option_send_notification);
        btnWaitingOptionAutomaticBooking = root.findViewById(R.id.btn_waiting_option_automatic_booking);
        tvWaitingOptionAutomaticBookingMessage = root.findViewById(R.id.tv_waiting_option_automatic_booking_message);
        tvWaitingOptionUnitTitle = ViewBindings.findChildViewById(root, R.id.tv_waiting_option_unit_title);
        tvWaitingOptionUnitAction = ViewBindings.findChildViewById(root, R.id.tv_waiting_option_unit_action);
        btnAcceptAndContinue = ViewBindings.findChildViewById(root, R.id.btn_accept_and_continue);
        btnWaitingOptionCancel = ViewBindings.findChildViewById(root, R.id.btn_waiting_option_cancel);
        // Because the aliases copy the fields above, changing one of those id lookups changes its
        // alias too.
        notificationOption = btnWaitingOptionSendNotification;
        optionCheckBox = btnWaitingOptionAutomaticBooking;
        acceptButton = btnAcceptAndContinue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false and added by hand when asked, which yields the same
        // tree as inflating attached. parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_waiting_list_options, parent, false);
        if (attachToParent) parent.addView(root);
        return new ChipBinding(root);
    }
}
