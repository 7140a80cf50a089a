/*
 * Loads the questionnaire list and one questionnaire's form from the repository into LiveData, and
 * sends the answers. loadQuestionnaire sets completeForm first and then recomputes formCompleted.
 * checkForm is public, so it can be run again whenever the form's answers change. send needs a
 * form that has already loaded.
 */
package questionnairestate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaire
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import kotlinx.coroutines.launch
import repository.InductionQuestionnaireRepository

/** The questionnaires list, one questionnaire's form, whether every question has an answer, and its sending. */
class QuestionnaireViewModel(private val repository: InductionQuestionnaireRepository) : ViewModel() {
    val questionnaires = MutableLiveData<StateQuestionnaire>()

    /** The questionnaire's form; null when it could not be loaded. */
    @JvmField
    val completeForm = MutableLiveData<FormMapper.CompleteForm?>()

    /** The modality the form's questions are shown in. */
    @JvmField
    var formMode: Int = 0

    /** Whether every question of the form has an answer. */
    val formCompleted = MutableLiveData<Boolean>()

    /** Whether the answers were stored. */
    val sent = MutableLiveData<Boolean>()

    fun loadQuestionnaires() {
        viewModelScope.launch {
            // A failed load still posts a value, an empty StateQuestionnaire, so observers get an
            // empty state instead of nothing.
            questionnaires.value = try {
                repository.getQuestionnaires()
            } catch (e: Exception) {
                StateQuestionnaire()
            }
        }
    }

    fun loadQuestionnaire(idQuestionnaire: Int) {
        viewModelScope.launch {
            completeForm.value = try {
                repository.getQuestionnaire(idQuestionnaire)
            } catch (e: Exception) {
                null
            }
            // Runs after completeForm is set, so a failed load leaves formCompleted false.
            checkForm()
        }
    }

    fun checkForm() {
        // A null form or null pages gives null, which == true turns into false. An empty page list
        // makes all() true, so a form with no pages counts as complete.
        formCompleted.value = completeForm.value?.pages?.all { FormMapper.isAnswered(it) } == true
    }

    /**
     * Sets sent.value directly, which LiveData allows only on the main thread, so it must run in a
     * main-thread coroutine such as SendQuestionnaireTask's.
     */
    suspend fun send(idQuestionnaire: Int) {
        // Without a loaded form nothing is sent and sent keeps its previous value.
        val form = completeForm.value ?: return
        sent.value = try {
            repository.sendQuestionnaire(idQuestionnaire, form)
        } catch (e: Exception) {
            false
        }
    }
}
