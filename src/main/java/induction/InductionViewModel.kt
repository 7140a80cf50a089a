/*
 * View model behind the induction form. loadForm fetches the form and then calls checkPage; the
 * screen moves page itself and asks checkPage and isLastPage about it. sendForm posts the filled
 * form and stores the answer in assistantOffered, createAssistant fills tasks, and cancelInduction
 * always ends with assistantOffered false. Failures are caught and turned into null or false.
 */
package induction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.onboarding.OnBoardingTaskList
import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper
import kotlinx.coroutines.launch
import preferences.InductionAssistantPreferences
import repository.InductionAssistantRepository
import repository.InductionQuestionnaireRepository
import settings.SettingsRepository

/**
 * The induction form after sign-in: its pages and whether the shown page is answered; then either
 * the induction assistant (the form sent, the center offers one) or home (cancelled, or none).
 */
class InductionViewModel(
    private val repository: InductionQuestionnaireRepository,
    private val assistantRepository: InductionAssistantRepository,
    private val preferences: InductionAssistantPreferences,
    private val settingsRepository: SettingsRepository
) : ViewModel() {
    /** The form; null when it could not be loaded. */
    val form = MutableLiveData<FormMapper.CompleteForm?>()

    /** Whether every question of the shown page has an answer. */
    val pageCompleted = MutableLiveData<Boolean>()

    /** True: the form is sent and an assistant is offered; false: go home. */
    val assistantOffered = MutableLiveData<Boolean>()

    /** The tasks of the new assistant; null or empty when there is nothing to book. */
    val tasks = MutableLiveData<OnBoardingTaskList?>()

    /**
     * An index outside the form's pages makes checkPage report false.
     */
    var page: Int = 0

    fun loadForm() {
        viewModelScope.launch {
            form.value = try {
                repository.getInductionForm()
            } catch (e: Exception) {
                null
            }
            // Runs after form is set, so pageCompleted always reflects the form just loaded, or
            // false when there is none.
            checkPage()
        }
    }

    fun checkPage() {
        // A missing form or an out-of-range page gives null, and == true turns that into false.
        // For example, with 3 pages and page 3 the page counts as unanswered.
        pageCompleted.value = form.value?.pages?.getOrNull(page)?.let { FormMapper.isAnswered(it) } == true
    }

    /**
     * With 3 pages, page 2 is last because 2 >= 2. With no form the size is 0, so every index from
     * -1 up counts as last.
     */
    fun isLastPage(): Boolean = page >= (form.value?.pages?.size ?: 0) - 1

    fun sendForm() {
        // Nothing is sent while form is null.
        val filled = form.value ?: return
        viewModelScope.launch {
            assistantOffered.value = try {
                // The repository's Boolean becomes assistantOffered directly, and an exception
                // counts as false, which means go home.
                repository.sendInductionForm(filled)
            } catch (e: Exception) {
                false
            }
        }
    }

    suspend fun createAssistant() {
        // The value is set directly, not posted, so the launching coroutine must be on the main
        // thread.
        tasks.value = try {
            // The preference is reset only when creation succeeds.
            repository.createAssistant().also { preferences.setCompleteAssistant(false) }
        } catch (e: Exception) {
            null
        }
    }

    /** Leaves the induction: the center is told, and the member goes home. */
    suspend fun cancelInduction() {
        try {
            assistantRepository.cancelAssistant()
        } catch (e: Exception) {
            // home all the same
        }
        // This is reached whether or not the server call failed.
        assistantOffered.value = false
    }
}
