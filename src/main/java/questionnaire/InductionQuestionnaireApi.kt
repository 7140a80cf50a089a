/*
 * Retrofit declarations for the questionnaire and induction requests. Every method takes its full
 * address through @Url, which the repository builds from a base string and an endpoint string.
 * Each method returns a Deferred that the caller awaits.
 */
package questionnaire

import com.zalnerix.common.entities.api.ResultApi
import com.zalnerix.common.entities.api.onboarding.OnBoardingTaskList
import com.zalnerix.common.entities.api.questionnaire.QuestionnaireAnswers
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaire
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/** The center's questionnaires and its induction form, with their answers and the induction assistant. */
interface InductionQuestionnaireApi {
    @GET
    fun getQuestionnairesAsync(@Url url: String): Deferred<StateQuestionnaire>

    /**
     * idQuestionnaire is appended to the given address as a query parameter.
     */
    @GET
    fun getQuestionnaireAsync(@Url url: String, @Query("idQuestionnaire") idQuestionnaire: Int): Deferred<FormMapper.CompleteForm>

    /**
     * The answers go as the JSON body. The repository treats a ResultApi code of AC-0000 as
     * stored.
     */
    @POST
    fun sendQuestionnaireAsync(@Url url: String, @Body answers: QuestionnaireAnswers): Deferred<ResultApi>

    /**
     * Returns the same CompleteForm shape as a questionnaire, so FormMapper handles both kinds of
     * form.
     */
    @GET
    fun getInductionFormAsync(@Url url: String): Deferred<FormMapper.CompleteForm>

    /** The answer tells whether the center offers an induction assistant to create. */
    @POST
    fun sendInductionFormAsync(@Url url: String, @Body answers: QuestionnaireAnswers): Deferred<Map<String, Boolean>>

    /** Creates the member's induction assistant; the answer is the tasks to book. */
    @POST
    fun createAssistantAsync(@Url url: String): Deferred<OnBoardingTaskList>
}
