/*
 * Robolectric screen test of an external activity booked as a service. Its name and its
 * transaction with the credits are shown, and after Yes in the cancel dialog the fake server marks
 * the staff task cancelled.
 */
package booking

import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.home.DiaryActivityActions
import com.zalnerix.common.entities.uimodel.elbemex.BookingAction
import com.zalnerix.common.entities.uimodel.elbemex.BookingActionType
import navigation2.ActionToNavToExternalActivity
import org.junit.Assert.assertTrue
import org.junit.Test

class ExternalActivityScreenTest : BookingScreens() {
    @Test
    fun aServiceShowsItsCreditsAndIsCancelledAfterConfirming() {
        openHome()
        navController.navigate(ActionToNavToExternalActivity(BookingAction(
            idTask = 77, idStaffAssignTask = 501, name = "Personal training",
            type = BookingActionType.CANCEL_APPOINTMENT, idType = DiaryActivityActions.SERVICE.id
        )))
        settle()
        val root = current().requireView()
        waitUntil { withText(root, "Personal training") != null }
        // The transaction id followed by the credits, as the screen formats them.
        waitUntil { withText(root, "9001 (3 credits)") != null }
        tap(root, "Cancel booking")
        // This dialog is found in the parent fragment manager, not in the child one.
        val dialog = current().parentFragmentManager.findFragmentByTag("CANCEL_EXTERNAL_ACTIVITY_DIALOG")!!.requireView()
        tap(dialog, "Yes")
        assertTrue(server.db.getAsJsonArray("staffTasks")[0].asJsonObject["cancelled"].asBoolean)
    }
}
