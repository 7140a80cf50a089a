/*
 * Loads the center's activities and sports once and caches them in catalogue. On each request it
 * filters both lists by a text and writes the result into the injected ElementsToAddOrReplace, the
 * object the screen also holds. uiState shows the loader, hides it, then posts UpdateUI, and
 * elementsLiveData gets the same object last.
 */
package registration

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.training.addreplace.GetActivitiesAndSportsCenter
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import kotlinx.coroutines.launch
import repository.AddOrReplaceRepository
import utils.ColorParser

/**
 * The center's activities and sports to log in the calendar, in elementsToAddOrReplace (the list
 * screen's own): subFilterId 13 lists the sports, 0 the activities, filtered by a text.
 */
class RegisterViewModel(
    private val elementsToAddOrReplace: ElementsToAddOrReplace,
    private val addOrReplaceRepository: AddOrReplaceRepository
) : ViewModel() {
    val uiState = MutableLiveData<RegisterViewState>()

    /** The filtered list once loaded; null when loading failed. */
    val elementsLiveData = MutableLiveData<ElementsToAddOrReplace?>()
    private var catalogue: GetActivitiesAndSportsCenter? = null

    fun getSelectedActivities(subFilterId: Int, txt: String?) {
        uiState.value = RegisterViewState.Loading(true)
        viewModelScope.launch {
            // Only a successful load is cached; a null answer is fetched again on the next call.
            val all = catalogue ?: addOrReplaceRepository.getActivitiesAndSports()?.also { catalogue = it }
            uiState.value = RegisterViewState.Loading(false)
            // On failure the loader is hidden first, and then elementsLiveData gets null; uiState
            // never gets UpdateUI.
            if (all == null) {
                elementsLiveData.value = null
                return@launch
            }
            // Both the text and each name go through normalizeText and lowercase, so the match is
            // a case-insensitive substring test; "YO" and "yo" match the same names.
            val text = ColorParser.normalizeText(txt.orEmpty()).lowercase()
            val matches = { name: String -> ColorParser.normalizeText(name).lowercase().contains(text) }
            with(elementsToAddOrReplace) {
                // subFilterId is only recorded; both lists are filtered whatever its value.
                filterExerciseControl.subFilterId = subFilterId
                // Stores the raw txt, not the normalized form, so the filter keeps what was typed.
                filterExerciseControl.filterText = txt
                // Filtering always starts from the full cached catalogue, so widening the text
                // after narrowing it brings items back.
                activitiesAndSports = GetActivitiesAndSportsCenter(all.activities.filter { matches(it.name) }, all.sports.filter { matches(it.name) })
            }
            uiState.value = RegisterViewState.UpdateUI(elementsToAddOrReplace)
            elementsLiveData.value = elementsToAddOrReplace
        }
    }

    /**
     * Returns the shared object, which reflects the last filter applied.
     */
    fun getRegisterData() = elementsToAddOrReplace
}
