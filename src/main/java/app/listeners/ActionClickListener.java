/*
 * Packs two unrelated click handlers into one listener whose four untyped slots are cast according
 * to kind. Kind 0 opens the notes of a diet intake, and any other kind reports a favorite toggle
 * on a schedule row. The notes case builds a title from the notes label plus the intake type in
 * lower case, and hands it with the observation text to the listener. The favorite case forwards
 * the activity id, the switch's checked state and the holder's adapter position.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.proyecto.sportcentinela.R;
import com.zalnerix.common.entities.api.booking.Schedule;
import com.zalnerix.common.entities.api.nutrition.Intake;

import java.util.Locale;

import app.booking.schedule.ScheduleViewHolder;
import app.databinding.BookingDetailBinding;

import schedule.ScheduleActionListener;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The slots have no fixed type. Their meaning comes from kind, so constructor arguments must
     * be given in the order each branch casts them.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ActionClickListener(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.kind) {
            case 0: {
                Intake intake = (Intake) this.first;
                DietIntakeListener listener = (DietIntakeListener) this.second;
                IntakeViewHolder holder = (IntakeViewHolder) this.third;
                String dietIntakeType = (String) this.fourth;
                Intrinsics.checkNotNullParameter(intake, "$intake");
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(dietIntakeType, "$dietIntakeType");
                String observations = intake.getObservation();
                // Intakes without an observation ignore the click entirely.
                if (observations != null) {
                    Context context = holder.itemView.getContext();
                    String string = context.getString(R.string.txt_notes);
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                    // The type is lower-cased with the device locale. For example, a label of
                    // Notes and a type of Lunch give the title "Notes lunch".
                    String lowerCase = dietIntakeType.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                    listener.showNotes(string + " " + lowerCase, observations);
                }
                return;
            }
            default:
                ScheduleActionListener scheduleListener = (ScheduleActionListener) this.first;
                Schedule details = (Schedule) this.second;
                BookingDetailBinding viewAddFavorites = (BookingDetailBinding) this.third;
                ScheduleViewHolder scheduleHolder = (ScheduleViewHolder) this.fourth;
                int itemType = ScheduleViewHolder.ITEM_TYPE;
                Intrinsics.checkNotNullParameter(scheduleListener, "$listener");
                Intrinsics.checkNotNullParameter(details, "$details");
                Intrinsics.checkNotNullParameter(viewAddFavorites, "$viewAddFavorites");
                Intrinsics.checkNotNullParameter(scheduleHolder, "this$0");
                // The switch state and the adapter position are both read when the click happens,
                // not when the listener was built.
                scheduleListener.onFavoriteToggled(details.getActivity().getId(), ((SwitchCompat) viewAddFavorites.satisfactionText).isChecked(), scheduleHolder.getAdapterPosition());
                return;
        }
    }
}
