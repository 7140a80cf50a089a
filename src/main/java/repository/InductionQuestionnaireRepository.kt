/*
 * Two address builders choose the server. members serves the questionnaire list, form and answers;
 * center serves the induction form and assistant. The answers are packed by FormMapper.answers
 * together with the questionnaire id or the form's idForm. Request exceptions are not caught here,
 * so they reach the caller.
 */
package repository

import android.content.Context
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.onboarding.OnBoardingTaskList
import com.zalnerix.common.entities.api.questionnaire.QuestionnaireAnswers
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaire
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import questionnaire.InductionQuestionnaireApi

/** The center's questionnaires (members server) and its induction form and assistant (center server). */
class InductionQuestionnaireRepository(
    private val context: Context,
    private val api: InductionQuestionnaireApi
) {
    /**
     * Base and endpoint are joined with no separator.
     */
    private fun members(endpoint: Int) = context.getString(R.string.url_base_members) + context.getString(endpoint)

    private fun center(endpoint: Int) = context.getString(R.string.url_base_tg_center) + context.getString(endpoint)

    /**
     * Throws on failure; QuestionnaireViewModel turns that into an empty state.
     */
    suspend fun getQuestionnaires(): StateQuestionnaire = api.getQuestionnairesAsync(members(R.string.endpoint_questionnaires)).await()

    /**
     * Throws on failure; QuestionnaireViewModel then stores a null form.
     */
    suspend fun getQuestionnaire(idQuestionnaire: Int): FormMapper.CompleteForm =
        api.getQuestionnaireAsync(members(R.string.endpoint_questionnaire_form), idQuestionnaire).await()

    /** True once the server has stored the answers. */
    suspend fun sendQuestionnaire(idQuestionnaire: Int, form: FormMapper.CompleteForm): Boolean =
        api.sendQuestionnaireAsync(
            members(R.string.endpoint_questionnaire_answers), QuestionnaireAnswers(idQuestionnaire, FormMapper.answers(form))
        ).await().code == "AC-0000"

    /**
     * The same endpoint serves both reading the induction form and sending its answers.
     */
    suspend fun getInductionForm(): FormMapper.CompleteForm = api.getInductionFormAsync(center(R.string.endpoint_induction_form)).await()

    /** Sends the induction form; true when the center offers the member an induction assistant. */
    suspend fun sendInductionForm(form: FormMapper.CompleteForm): Boolean =
        api.sendInductionFormAsync(center(R.string.endpoint_induction_form), QuestionnaireAnswers(form.idForm, FormMapper.answers(form)))
            .await()["assistant"] == true

    /**
     * Takes no body; the center creates the assistant for the member the session belongs to.
     */
    suspend fun createAssistant(): OnBoardingTaskList = api.createAssistantAsync(center(R.string.endpoint_induction_assistant)).await()
}
