/*
 * Answers the diary's custom poll on screen. With poll 1 already done, the diary shows poll 2 in a
 * fragment tagged poll, and its Send button stays disabled until every question has an answer. The
 * stored answer then holds one chosen option for each question.
 */
package diary

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CustomPollScreenTest : DiaryScreens() {
    @Test
    fun theCustomPollIsSentOnceEveryQuestionIsAnswered() {
        pollsDone(1)
        val poll = openDiary().childFragmentManager.findFragmentByTag("poll")!!.requireView()
        tap(poll, "Mornings")
        assertFalse(withText(poll, "Send")!!.isEnabled)
        tap(poll, "Yes")
        assertTrue(withText(poll, "Send")!!.isEnabled)
        tap(poll, "Send")
        settle()
        val stored = server.db.getAsJsonArray("pollAnswers").last().asJsonObject
        assertEquals(2, stored.get("idPoll").asInt)
        assertEquals(listOf(211, 221), stored.getAsJsonArray("answers").map { it.asJsonObject.get("idAnswer").asInt }.sorted())
    }
}
