/*
 * Parses server dates and formats them for display. Parsing is always done in UTC, and output is
 * written in UTC, in a given zone, or in the device's short-date style. Each call builds its own
 * SimpleDateFormat through formatter, and the zone-specific methods all go through parseDate
 * first.
 */
package utils

import android.content.Context
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Dates as the servers send them and as the screens show them. Server dates are UTC, written
 * "yyyy-MM-dd'T'HH:mm:ss"; a date string is read from its start, so any fraction of a second or
 * zone suffix after it is ignored. Every parse throws [ParseException] on a date it cannot read.
 */
object DateFormatter {
    /**
     * The pattern of the server dates that parseDate reads.
     */
    private const val SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    /**
     * Day pattern used by format(date, timeZoneId).
     */
    private const val DAY_FORMAT = "dd/MM/yyyy"
    /**
     * Default zone of every parse, so a server time of 22:30 is read as 22:30 UTC.
     */
    private val UTC: TimeZone = TimeZone.getTimeZone("UTC")

    /**
     * Builds a fresh SimpleDateFormat on each call, because that class keeps mutable state and is
     * not safe to share between threads.
     */
    private fun formatter(pattern: String, zone: TimeZone = UTC, locale: Locale = Locale.getDefault()) =
        SimpleDateFormat(pattern, locale).apply { timeZone = zone }

    /** Reads [date], written with [pattern], as UTC. */
    fun parse(date: String, pattern: String): Date =
        formatter(pattern).parse(date) ?: throw ParseException(date, 0)

    /** Writes [date] in UTC with [pattern]. */
    fun convert(date: Date, pattern: String): String = formatter(pattern).format(date)

    /** Rewrites a UTC date from the pattern [from] to the pattern [to]. */
    fun reformat(date: String, from: String, to: String): String = convert(parse(date, from), to)

    /**
     * Reads the fixed server pattern in UTC and throws ParseException when the text does not
     * match.
     */
    fun parseDate(date: String): Date = parse(date, SERVER_FORMAT)

    /**
     * The calendar takes the device's default zone, so its fields show the parsed instant as local
     * time.
     */
    fun toCalendar(date: String): Calendar = Calendar.getInstance().apply { time = parseDate(date) }

    /** The instant [millis] as a server date, with the UTC mark the series' date and time pickers read. */
    fun formatDate(millis: Long): String = formatter("$SERVER_FORMAT'Z'", locale = Locale.US).format(Date(millis))

    /** [date] with [format], at the wall clock of the zone [timeZoneId]. */
    fun formatDate(date: Date, format: String, timeZoneId: String): String =
        formatter(format, TimeZone.getTimeZone(timeZoneId)).format(date)

    /** A server date with [format] in the zone [timeZoneId], with month and day names in [language]. */
    fun formatDate(date: String, format: String, language: String, timeZoneId: String): String =
        formatter(format, TimeZone.getTimeZone(timeZoneId), Locale(language)).format(parseDate(date))

    /** A server date as the device writes short dates. */
    fun formatDate(date: String, context: Context): String =
        android.text.format.DateFormat.getDateFormat(context).apply { timeZone = UTC }.format(parseDate(date))

    /** A server date with [outputFormat] in the zone [timeZoneId]. */
    fun format(date: String, outputFormat: String, timeZoneId: String): String =
        formatDate(parseDate(date), outputFormat, timeZoneId)

    /** The day of a server date, "dd/MM/yyyy", in the zone [timeZoneId]. */
    fun format(date: String, timeZoneId: String): String = format(date, DAY_FORMAT, timeZoneId)

    /** The hour and minute of a server date in the zone [timeZoneId], two digits each, put in [template]. */
    fun formatTime(date: String, template: String, timeZoneId: String): String {
        // A calendar in the target zone makes HOUR_OF_DAY local. Example: 22:30 UTC in a zone two
        // hours ahead gives 00 and 30. An unknown zone id falls back to GMT, as
        // TimeZone.getTimeZone does.
        val time = Calendar.getInstance(TimeZone.getTimeZone(timeZoneId)).apply { this.time = parseDate(date) }
        // Template gets hour then minute, e.g. "%s:%s" gives "09:05"; Locale.US keeps the digits
        // ASCII.
        return String.format(
            template,
            String.format(Locale.US, "%02d", time[Calendar.HOUR_OF_DAY]),
            String.format(Locale.US, "%02d", time[Calendar.MINUTE])
        )
    }
}
