/*
 * Applies a day picked in a date dialog to the serie's performed timestamp, stored as a UTC string
 * in "yyyy-MM-dd'T'HH:mm:ss'Z'" form. The stored timestamp, or the current moment when it is
 * empty, is loaded into a calendar in the owner's time zone. Its day, month and year are replaced
 * while the time of day stays, and the result is written back in UTC. The edit field is then
 * refreshed through the owner's DATE formatting, and the owner is told the serie changed.
 */
package app.training.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import databinding.SerieEditBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SerieDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final EditSerieParameter owner;
    public final Context context;
    public final SerieEditBinding binding;

    public SerieDateSetListener(EditSerieParameter owner, Context context, SerieEditBinding binding) {

        this.owner = owner;
        this.context = context;
        this.binding = binding;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        try {
            Intrinsics.checkNotNullParameter(owner, "this$0");
            Intrinsics.checkNotNullParameter(context, "$context");
            Intrinsics.checkNotNullParameter(binding, "$editSerieBindingView");

            TextView editText = (EditText) binding.etEditParameter;
            // Working in the owner's zone makes the picked values apply to the local calendar day
            // rather than the UTC one.
            Calendar calendar = Calendar.getInstance(owner.timeZone.getTimeZoneByIana());

            if (owner.serie.getDatePerformed().length() > 0) {
                String datePerformed = owner.serie.getDatePerformed();
                DateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
                parser.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date date = parser.parse(datePerformed);
                calendar.setTime(date);
            }

            // Fields 5, 2 and 1 are Calendar.DAY_OF_MONTH, MONTH and YEAR; the picker's month is
            // zero-based like Calendar.MONTH, so it passes through unchanged.
            calendar.set(5, day);
            calendar.set(2, month);
            calendar.set(1, year);
            // Example: in a UTC+2 zone a stored 23:30 UTC is 01:30 local on the following day;
            // picking a day keeps 01:30 local, so the string written reads 23:30 UTC on the day
            // before the picked one.
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            owner.serie.setDatePerformed(formatter.format(calendar.getTime()));
            editText.setText(owner.formatValue(SerieField.DATE, context));
            owner.notifySerieChanged();
        } catch (Throwable thrown) {
            // A ParseException from a malformed stored string, or any runtime error, leaves here
            // unchanged; the throw keyword only tells the compiler the block ends, since
            // sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing at runtime and the original Throwable, checked
        // or not, is thrown as is.
        throw (T) thrown;
    }
}
