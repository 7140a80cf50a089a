/*
 * Applies an hour and minute picked in a time dialog to the serie's performed timestamp, a UTC
 * string in "yyyy-MM-dd'T'HH:mm:ss'Z'" form. The stored timestamp, or the current moment when it
 * is empty, is loaded into a calendar in the owner's time zone. Only its hour and minute are
 * replaced, so the date stays the same, and the result is formatted back to UTC. The edit field is
 * then refreshed with the owner's HOUR formatting, and the owner is told the serie changed.
 */
package app.training.ui;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import databinding.SerieEditBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SerieTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final EditSerieParameter owner;
    public final Context context;
    public final SerieEditBinding binding;

    public SerieTimeSetListener(EditSerieParameter owner, Context context, SerieEditBinding binding) {

        this.owner = owner;
        this.context = context;
        this.binding = binding;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hour, int minute) {
        try {
            Intrinsics.checkNotNullParameter(owner, "this$0");
            Intrinsics.checkNotNullParameter(context, "$context");
            Intrinsics.checkNotNullParameter(binding, "$editSerieBindingView");

            TextView editText = (EditText) binding.etEditParameter;
            // The picked time is meant as local time in the owner's zone: picking 08:15 in a UTC+2
            // zone stores 06:15 with the 'Z' suffix.
            Calendar calendar = Calendar.getInstance(owner.timeZone.getTimeZoneByIana());

            // With an empty string the calendar keeps the current date and current seconds, and
            // those seconds end up in the stored value.
            if (owner.serie.getDatePerformed().length() > 0) {
                String datePerformed = owner.serie.getDatePerformed();
                DateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
                parser.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date date = parser.parse(datePerformed);
                calendar.setTime(date);
            }

            // Fields 11 and 12 are Calendar.HOUR_OF_DAY (0 to 23) and MINUTE; seconds from the
            // loaded timestamp are left as they were.
            calendar.set(11, hour);
            calendar.set(12, minute);
            // Locale.US keeps the written digits ASCII whatever the device language.
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            owner.serie.setDatePerformed(formatter.format(calendar.getTime()));
            editText.setText(owner.formatValue(SerieField.HOUR, context));
            owner.notifySerieChanged();
        } catch (Throwable thrown) {
            // Parse failures and runtime errors are rethrown unchanged; the throw keyword is only
            // there for the compiler's flow check.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the caught Throwable itself is thrown without wrapping.
        throw (T) thrown;
    }
}
