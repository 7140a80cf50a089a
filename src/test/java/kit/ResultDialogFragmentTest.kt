/*
 * Shows ResultDialogFragment in a bare FragmentActivity and checks which callback each control
 * runs, recording names in calls. show commits the dialog under the tag RESULT and runs pending
 * transactions so its view exists. click runs them again after the click, so a dismiss has taken
 * effect before the fragment manager is queried.
 */
package kit

import androidx.fragment.app.FragmentActivity
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import dialogs.ResultDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import testing.AppTest

class ResultDialogFragmentTest : AppTest() {
    /**
     * JUnit builds a new test instance per test method, so each test starts with an empty list.
     */
    private val calls = mutableListOf<String>()

    private fun show(data: ResultData): Pair<FragmentActivity, ResultDialogFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ResultDialogFragment.newInstance(data)
        dialog.show(activity.supportFragmentManager, "RESULT")
        activity.supportFragmentManager.executePendingTransactions()
        return activity to dialog
    }

    private fun click(activity: FragmentActivity, dialog: ResultDialogFragment, id: Int) {
        dialog.requireView().findViewById<android.view.View>(id)!!.performClick()
        activity.supportFragmentManager.executePendingTransactions()
    }

    /**
     * Each listener appends its own name, so both which callbacks ran and their order show in
     * calls.
     */
    private fun listener(name: String) = object : ResultDialogFragment.Listener {
        override fun onClick() {
            calls += name
        }
    }

    @Test
    fun theFirstButtonRunsItsListenerAndTheSecondOnlyCloses() {
        val data = ResultData(type = TypeResultScreen.DOUBLE_BUTTON_TEXT, listener1 = listener("first"), closeAction = listener("close"))
        val (activity, dialog) = show(data)
        click(activity, dialog, R.id.btn_result_1)
        assertEquals(listOf("first"), calls)
        // A null lookup means the dialog dismissed itself after running the listener.
        assertNull(activity.supportFragmentManager.findFragmentByTag("RESULT"))

        // The same ResultData is shown again in a new activity. The second button must close the
        // dialog without adding first or close to calls.
        val (activity2, dialog2) = show(data)
        click(activity2, dialog2, R.id.btn_result_2)
        assertEquals(listOf("first"), calls)
        assertNull(activity2.supportFragmentManager.findFragmentByTag("RESULT"))
    }

    @Test
    fun theCloseIconRunsTheCloseAction() {
        // Default type with a close action: the close icon runs closeAction, not listener1.
        val (activity, dialog) = show(ResultData(listener1 = listener("first"), closeAction = listener("close")))
        click(activity, dialog, R.id.iv_result_close)
        assertEquals(listOf("close"), calls)
    }

    @Test
    fun theOptionButtonsReportTheirPosition() {
        val data = ResultData(type = TypeResultScreen.TRIPLE_BUTTON_TEXT, listenerOption = object : ResultDialogFragment.OptionListener {
            override fun onOptionSelected(option: Int) {
                calls += "option $option"
            }
        })
        val (activity, dialog) = show(data)
        // The third button reports option 2, so positions count from zero.
        click(activity, dialog, R.id.btn_result_3)
        assertEquals(listOf("option 2"), calls)
    }
}
