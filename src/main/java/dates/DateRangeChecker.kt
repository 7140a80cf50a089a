/*
 * Stateless helpers for the current day, for durations and for the locale's weekday and month
 * names, each reading the device clock at the call. Day strings use DAY_FORMAT with a US locale so
 * their digits are always ASCII.
 */
package dates

import android.content.Context
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import utils.DateFormatter

/** Today, durations and the calendar's names. */
object DateRangeChecker {
    private const val DAY_FORMAT = "yyyy-MM-dd"

    /** Seconds as "mm:ss", or "hh:mm:ss" from one hour up. */
    fun formatDuration(seconds: Int): String {
        // Example: 3725 seconds gives 1 hour, 2 minutes and 5 seconds, so "01:02:05"; 125 seconds
        // gives "02:05".
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        return if (hours > 0) String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds % 60)
        else String.format(Locale.US, "%02d:%02d", minutes, seconds % 60)
    }

    /** Whether a "yyyy-MM-dd" day is today on this device. */
    fun isToday(day: String): Boolean = day.take(DAY_FORMAT.length) == getCurrentDateString()

    /** Whether [date], written with [pattern], falls in this year in the zone [timeZoneId]. */
    fun isInCurrentYear(date: String, pattern: String, timeZoneId: String): Boolean {
        // An unknown zone id yields GMT rather than an error, so both years are then read in GMT.
        val zone = TimeZone.getTimeZone(timeZoneId)
        val year = Calendar.getInstance(zone).apply { time = DateFormatter.parse(date, pattern) }[Calendar.YEAR]
        return year == Calendar.getInstance(zone)[Calendar.YEAR]
    }

    fun getCurrentDate(): Date = Date()

    /** Today on this device, "yyyy-MM-dd". */
    fun getCurrentDateString(): String = SimpleDateFormat(DAY_FORMAT, Locale.US).format(Date())

    /**
     * A Date holds no zone, so the result is the current moment whatever zone is given.
     */
    fun currentDateIn(zone: TimeZone): Date = Calendar.getInstance(zone).time

    /** The first letter of each weekday in the app's language, Sunday first as in [Calendar]. */
    fun getLetterDays(context: Context): List<String> {
        val locale = context.resources.configuration.locales[0]
        // The weekdays array has an empty first entry so that Calendar's day constants can index
        // it; the filter drops that entry and leaves seven letters.
        return DateFormatSymbols.getInstance(locale).weekdays
            .filter { it.isNotEmpty() }
            .map { it.take(1).uppercase(locale) }
    }

    /** The month names in the app's language, January first, capitalised. */
    fun getMonthNames(context: Context): List<String> {
        val locale = context.resources.configuration.locales[0]
        // The months array ends with an empty thirteenth entry, which the filter drops, leaving
        // twelve names.
        return DateFormatSymbols.getInstance(locale).months
            .filter { it.isNotEmpty() }
            .map { it.replaceFirstChar { c -> c.titlecase(locale) } }
    }

    /** The "HH:mm" [durationMinutes] after the "HH:mm" [startTime], over midnight if need be. */
    fun endTimeOf(startTime: String, durationMinutes: Int): String {
        val (hours, minutes) = startTime.split(":").map { it.trim().toInt() }
        // The modulo wraps past midnight: "23:30" plus 90 minutes is 1500 minutes, and 1500 mod
        // 1440 is 60, so the result is "01:00". A start with no colon, or with a part that is not
        // a number, throws.
        val end = (hours * 60 + minutes + durationMinutes) % (24 * 60)
        return String.format(Locale.US, "%02d:%02d", end / 60, end % 60)
    }
}
