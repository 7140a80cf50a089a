/*
 * Builds a message's date label by asking DateRangeChecker which range the date falls in, then
 * formatting with DateFormatter and the default locale's short month names. The checks run in
 * order, so a date from today never reaches the year branch.
 */
package extensions

import utils.DateFormatter
import dates.DateRangeChecker
import java.text.DateFormatSymbols
import java.util.Calendar

/**
 * Label of a message date: the time alone for today, day and month with the time within this
 * year, and the full date with the time otherwise; returnFormat joins the date and the time.
 */
fun String?.formatDateLabel(
    returnFormat: String,
    timeFormat: String
):
        String {
    val dateString = this
    return when {
        // A null date gives an empty string; today shows only the time.
        dateString == null -> ""
        DateRangeChecker.isToday(
            DateFormatter.reformat(dateString, "yyyy-MM-dd", "yyyy-MM-dd")
        ) -> {
            // The time comes from DateFormatter.formatTime, which joins its two parts with a colon
            // through "%s:%s".
            DateFormatter.formatTime(dateString, "%s:%s", timeFormat)
        }
        DateRangeChecker.isInCurrentYear(dateString, "yyyy-MM-dd", timeFormat)
        -> {
            val date = DateFormatter.toCalendar(dateString)
            // returnFormat must take two arguments: the date part first, then the time. For
            // example, a date on the 5th of March gives "5 Mar" as the first argument under an
            // English locale.
            String.format(
                returnFormat,
                String.format(
                    "%d %s",
                    date.get(Calendar.DAY_OF_MONTH),
                    DateFormatSymbols.getInstance().shortMonths[date.get(Calendar.MONTH)]
                ),
                DateFormatter.formatTime(
                    dateString,
                    "%s:%s",
                    timeFormat
                )
            )
        }
        else -> {
            val date = DateFormatter.toCalendar(dateString)
            // Dates outside the current year also get the year after the short month name, as day,
            // month and year.
            String.format(
                returnFormat,
                String.format(
                    "%d %s %d",
                    date.get(Calendar.DAY_OF_MONTH),
                    DateFormatSymbols.getInstance().shortMonths[date.get(Calendar.MONTH)],
                    date.get(Calendar.YEAR)
                ),
                DateFormatter.formatTime(
                    dateString,
                    "%s:%s",
                    timeFormat
                )
            )
        }
    }
}
