/*
 * Calls InductionAssistantRepository directly against the fake server. Task 11 has two free times:
 * the first one books, and the second is then refused. Once the appointment is cancelled through
 * its id, both times are free again.
 */
package booking

import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import com.zalnerix.common.entities.uimodel.elbemex.BookingActionType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import preferences.LoginPreferences
import repository.InductionAssistantRepository
import testing.AppTest

/** Pending only because TaskAvailability is still out of the build. */
class InductionRepositoryTest : AppTest() {
    @Test
    fun aFreeTimeIsBookedOnceThenCancelled() = runBlocking {
        LoginPreferences(RuntimeEnvironment.getApplication()).setAccessToken("token-laura")
        val repository = InductionAssistantRepository(RuntimeEnvironment.getApplication(), GlobalContext.get().get())
        val book = BookingAction(idTask = 11)
        val slots = repository.getBookings(book)
        assertEquals(2, slots.size)
        assertTrue(repository.book(book, slots[0]).result)
        // A second booking on the same task is refused.
        assertFalse(repository.book(book, slots[1]).result)
        // After the booking, the repository reports progress 50 and lists only task 12 among the
        // tasks.
        assertEquals(50, repository.getProgress())
        assertEquals(listOf(12), repository.getTasks().map { it.id })
        val id = server.db.getAsJsonArray("inductionAppointments")[0].asJsonObject["id"].asInt
        val cancel = BookingAction(idStaffAssignTask = id, type = BookingActionType.CANCEL_APPOINTMENT)
        // In cancel mode, getBookings returns only the time that was booked.
        assertEquals(slots[0].date, repository.getBookings(cancel).single().date)
        assertTrue(repository.cancel(cancel).result)
        assertEquals(2, repository.getBookings(book).size)
    }
}
