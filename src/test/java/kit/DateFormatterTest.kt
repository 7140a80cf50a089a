/*
 * Checks DateFormatter's conversions. Server times are read as UTC and shown in a named zone:
 * 23:30 UTC becomes 00:30 of the next day in Madrid, one hour ahead in winter, and 08:05 becomes
 * 09:05 with milliseconds accepted. reformat keeps the day whatever the device zone, and text
 * without the expected shape throws ParseException.
 */
package kit

import java.text.ParseException
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.AppTest
import utils.DateFormatter

class DateFormatterTest : AppTest() {
    @Test
    fun serverDatesAreUtcAndShownInTheMembersZone() {
        assertEquals("11/03/2024 00:30", DateFormatter.format("2024-03-10T23:30:00", "dd/MM/yyyy HH:mm", "Europe/Madrid"))
        assertEquals("11/03/2024", DateFormatter.format("2024-03-10T23:30:00", "Europe/Madrid"))
        assertEquals("09:05", DateFormatter.formatTime("2024-03-10T08:05:00.250", "%s:%s", "Europe/Madrid"))
        assertEquals("1970-01-01T00:00:00Z", DateFormatter.formatDate(0L))
    }

    @Test
    fun reformatKeepsTheDayWhateverTheDeviceZone() {
        assertEquals("10-03-2024", DateFormatter.reformat("2024-03-10T23:30:00", "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy"))
    }

    @Test(expected = ParseException::class)
    fun anUnreadableDateThrows() {
        DateFormatter.parseDate("10/03/2024")
    }
}
