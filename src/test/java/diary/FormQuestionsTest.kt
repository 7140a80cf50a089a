/*
 * Binds a radio question and a free-text question through FormQuestionAdapter into two rows. It
 * then drives each row's widgets and reads the answer back from the question object itself, whose
 * result the rows write.
 */
package diary

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.appcompat.view.ContextThemeWrapper
import app.forms.FormQuestionAdapter
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppTest

/** A form's questions take their answers from the rows the adapter builds, and tell the form each time. */
class FormQuestionsTest : AppTest() {
    /**
     * Same depth-first flattening as the diary screens: the root first, then each child's subtree.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun aRadioAndATextQuestionGetTheirAnswers() {
        val app = RuntimeEnvironment.getApplication()
        // The rows are inflated with the app theme through this wrapper, not with the bare
        // application context.
        val context = ContextThemeWrapper(app, R.style.Theme_MyApp)
        val radio = FormMapper.FormQuestion(1, "Injury?", 1, arrayListOf(FormMapper.FormOption(11, "Yes"), FormMapper.FormOption(12, "No")), null)
        val text = FormMapper.FormQuestion(2, "What do you expect?", 4, arrayListOf(FormMapper.FormOption(21, "Write")), null)
        val adapter = FormQuestionAdapter(arrayListOf(radio, text), false, 0)
        // Each row is built with a fresh parent and bound to its position at once, so its widgets
        // reflect that question.
        val rows = (0..1).map { position ->
            adapter.onCreateViewHolder(FrameLayout(context), 0).also { adapter.onBindViewHolder(it, position) }.itemView
        }

        val buttons = views(rows[0]).filterIsInstance<RadioButton>()
        // Clicking the second button must uncheck the first and leave option 12 as the only
        // result.
        buttons[1].performClick()
        assertEquals(listOf(false, true), buttons.map { it.isChecked })
        assertEquals(12, radio.result!!.single().idOption)

        val field = views(rows[1]).filterIsInstance<EditText>().single()
        field.setText("Good classes")
        assertEquals("Good classes", text.result!!.single().comment!!.text)
        // A blank answer clears the result to null rather than storing the space.
        field.setText(" ")
        assertNull(text.result)
        // Each change is also sent as an app-wide broadcast, and the check only needs one of them.
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == FormMapper.ACTION_FORM_CHANGED })
    }
}
