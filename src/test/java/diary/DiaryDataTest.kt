/*
 * Runs the diary's view models, taken from Koin through get, against the test server for a
 * signed-in member. The tests cover the cards for the last weighing, the training routine and the
 * booked activities, then pending polls, a questionnaire, and the induction form with its
 * assistant. Each view model loads in the background, so results are read after waitUntil or
 * settle, and the suspend calls run under runBlocking. Several tests change the server's data
 * between steps and then reload, to check that the view models follow it.
 */
package diary

import app.diary.viewmodel.LastWeightViewModel
import app.diary.viewmodel.TrainingPlanViewModel
import app.diary.viewmodel.YourAssistantViewModel
import com.google.gson.JsonObject
import com.zalnerix.common.entities.api.home.DiaryActivityActions
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.QuestionAndAnswer
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import diary2.DiaryAction
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import poll.PollsViewModel
import preferences.LoginPreferences
import questionnairestate.QuestionnaireViewModel
import testing.AppTest
import induction.InductionViewModel
import yourdiary.ListenerDefaults

/** The diary's cards, polls, questionnaires and induction form against the stand-in server. */
class DiaryDataTest : AppTest() {
    @Before
    fun signIn() {
        LoginPreferences(RuntimeEnvironment.getApplication()).setAccessToken("token-laura")
    }

    /**
     * reified lets each call name only the type, which Koin resolves from its global context.
     */
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    @Test
    fun theCardsShowTheLastWeighingTheRoutineAndTheBookedClasses() {
        val weight = get<LastWeightViewModel>()
        weight.loadLastWeightState()
        waitUntil { weight.lastWeightState.value != null }
        // The delta of 0.0 demands exactly the stored weight.
        assertEquals(63.8, weight.lastWeightState.value!!.weight, 0.0)

        val training = get<TrainingPlanViewModel>()
        training.loadTrainingPlanState()
        waitUntil { training.trainingPlanState.value != null }
        assertEquals(DiaryAction.IS_VALID, training.trainingPlanState.value!!.first)
        assertEquals(1, training.trainingPlanState.value!!.second!!.countValidatedSessions)

        // A booking of schedule 101 for member 1001 adds a class to the diary before the diary
        // loads.
        server.db.getAsJsonArray("bookings").add(JsonObject().apply {
            addProperty("idSchedule", 101)
            addProperty("idMember", 1001)
        })
        val diary = get<ListenerDefaults>()
        diary.loadYourDiary()
        waitUntil { diary.diaryData.value != null }
        val items = diary.diaryData.value!!
        // The scheduled video calls come first, then the booked class, then the service, and each
        // kind maps to its own action id.
        assertEquals(listOf("Online nutrition check", "Online training review", "Spinning", "Personal training"), items.map { it.name })
        assertEquals(listOf(DiaryActivityActions.ACTIVITY_TO_WEB.id, DiaryActivityActions.ACTIVITY_TO_WEB.id, DiaryActivityActions.ACTIVITY.id,
            DiaryActivityActions.SERVICE.id), items.map { it.action })
        // a scheduled video call carries its task and staff assignment, as the scheduled call's routes know them
        assertEquals(78 to 601, items[0].id to items[0].idAction)
    }

    @Test
    fun aPollIsAnsweredOrSkippedOnceAndTheNextOneFollows() {
        val polls = get<PollsViewModel>()
        // next clears the pending poll first so a stale value cannot pass for the new load; settle
        // lets the load finish, and null means no poll is pending.
        fun next(): Int? {
            polls.pendingPoll.value = null
            polls.loadPendingPoll()
            settle()
            return polls.pendingPoll.value?.idPoll
        }
        // done clears pollDone in the same way and returns whether the server took the answer or
        // skip.
        fun done(request: () -> Unit): Boolean {
            polls.pollDone.value = null
            request()
            waitUntil { polls.pollDone.value != null }
            return polls.pollDone.value!!
        }
        assertEquals(1, next())
        // The first request is refused and the second, which differs only in 211 against 115, is
        // taken, after which poll 2 is pending.
        assertFalse(done { polls.answer(ParamsAnswerPoll(1, arrayListOf(QuestionAndAnswer("", 211, 11)))) })
        assertTrue(done { polls.answer(ParamsAnswerPoll(1, arrayListOf(QuestionAndAnswer("", 115, 11)))) })
        assertEquals(2, next())
        assertTrue(done { polls.skip(2) })
        // Skipping the same poll a second time is refused.
        assertFalse(done { polls.skip(2) })
        assertEquals(3, next())
    }

    @Test
    fun aQuestionnaireIsSentOnceEveryQuestionIsAnswered() {
        val viewModel = get<QuestionnaireViewModel>()
        viewModel.loadQuestionnaire(1)
        waitUntil { viewModel.completeForm.value != null }
        assertEquals(false, viewModel.formCompleted.value)
        // The questions of all pages are gathered into one list so that each can be answered by
        // its index.
        val questions = viewModel.completeForm.value!!.pages.flatMap { it.questions }
        fun answer(index: Int, option: Int, text: String? = null) {
            // Setting result directly on the question stands for the user's choice; the comment
            // text may be null.
            questions[index].result = arrayListOf(FormMapper.FormResponse(option, FormMapper.FormComment(text)))
        }
        answer(0, 1012)
        answer(1, 1021)
        answer(2, 1031, "Twice a week")
        // A comment of only a space leaves the form incomplete, so blank text counts as no answer.
        answer(3, 1041, " ")
        viewModel.checkForm()
        assertEquals(false, viewModel.formCompleted.value)
        answer(3, 1041, "Good classes")
        viewModel.checkForm()
        assertEquals(true, viewModel.formCompleted.value)
        // sent is already set by the time the suspend call returns.
        runBlocking { viewModel.send(1) }
        assertEquals(true, viewModel.sent.value)

        viewModel.loadQuestionnaires()
        waitUntil { viewModel.questionnaires.value != null }
        // Questionnaire 1 now has a completion date and the second one does not.
        assertEquals(listOf(true, false), viewModel.questionnaires.value!!.map { it.completedOn != null })
    }

    @Test
    fun theInductionFormLeadsToAnAssistantWhoseProgressTheDiaryShows() {
        val induction = get<InductionViewModel>()
        induction.loadForm()
        waitUntil { induction.form.value != null }
        assertEquals(false, induction.pageCompleted.value)
        // Answering the first page's only question completes that page.
        induction.form.value!!.pages[0].questions[0].result = arrayListOf(FormMapper.FormResponse(5012, null))
        induction.checkPage()
        assertEquals(true, induction.pageCompleted.value)
        induction.form.value!!.pages[1].questions[0].result = arrayListOf(FormMapper.FormResponse(5022, null))
        induction.sendForm()
        // Sending these answers offers an assistant; creating it yields two tasks, which the
        // assistant card counts at zero progress.
        waitUntil { induction.assistantOffered.value != null }
        assertEquals(true, induction.assistantOffered.value)
        runBlocking { induction.createAssistant() }
        assertEquals(2, induction.tasks.value!!.size)

        val assistant = get<YourAssistantViewModel>()
        assistant.loadAssistantState()
        waitUntil { assistant.assistantState.value != null }
        assertEquals(0, assistant.assistantState.value!!.progress)
        assertEquals(2, assistant.assistantState.value!!.totalTasks)

        // Cancelling the induction takes the offer back, and the assistant card then has no state
        // at all.
        runBlocking { induction.cancelInduction() }
        assertEquals(false, induction.assistantOffered.value)
        assistant.loadAssistantState()
        settle()
        assertNull(assistant.assistantState.value)
    }
}
