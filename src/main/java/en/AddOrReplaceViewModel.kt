/*
 * Every filter change calls load, which fetches the catalogue exercises for the filter type and
 * the activities and sports, filters those by the typed text, and posts the rows with the member's
 * picks. start must run first: it sets basicData, which addSelected and replace read. Activities
 * and sports are fetched once and then reused.
 */
package en

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.api.training.addreplace.GetActivitiesAndSportsCenter
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import com.zalnerix.common.entities.uimodel.training.ElementsSelectedToAddOrReplace
import com.zalnerix.common.entities.uimodel.training.ElementsToAddOrReplace
import com.zalnerix.common.entities.uimodel.training.FilterExerciseControl
import kotlinx.coroutines.launch
import repository.AddOrReplaceRepository

/**
 * The add-or-replace list: the filter, the catalogue rows it finds and the member's picks. The
 * list is posted null when a request failed; added is true once the picks are in the workout.
 */
class AddOrReplaceViewModel(private val repository: AddOrReplaceRepository) : ViewModel() {

    /** 0 adds the picks to the day, 1 replaces basicData's exercise with one pick. */
    @JvmField
    var navigationArgument = 0

    /**
     * Reading it before start throws UninitializedPropertyAccessException.
     */
    lateinit var basicData: AddOrReplaceBasicData

    val filterControl = FilterExerciseControl(5)
    val elementsSelected = ElementsSelectedToAddOrReplace()
    private var activitiesAndSports: GetActivitiesAndSportsCenter? = null

    val elements = MutableLiveData<ElementsToAddOrReplace?>()
    val added = MutableLiveData<Boolean?>()

    /** A replacement starts on the type of the exercise it replaces, activities for other types. */
    fun start(action: Int, basicData: AddOrReplaceBasicData) {
        navigationArgument = action
        this.basicData = basicData
        val type = basicData.exercise?.idTypeWorkout
        // Only a replacement with a known type sets the filter: type 6 keeps 6, and type 2 falls
        // back to 0.
        if (action == 1 && type != null) filterControl.filterType = if (type in 5..7) type else 0
        load()
    }

    fun onFilterChanged(filterType: Int, id: Int, query: String?) {
        filterControl.filterType = filterType
        filterControl.subFilterId = id
        filterControl.filterText = query
        load()
    }

    /**
     * Keeps the type and sub-filter and changes only the text.
     */
    fun updateExercises(query: String?) {
        filterControl.filterText = query
        load()
    }

    private fun load() {
        viewModelScope.launch {
            // Null becomes empty and the text is trimmed; empty text matches every name.
            val text = filterControl.filterText.orEmpty().trim()
            // Exercises are fetched only for filter types 5 to 7; other types get an empty list,
            // not a failure.
            val exercises = if (filterControl.filterType in 5..7)
                repository.getExercises(filterControl.filterType, filterControl.subFilterId, text) else listOf()
            // The answer is cached only once a fetch succeeds; a null answer is asked for again on
            // the next load.
            val all = activitiesAndSports ?: repository.getActivitiesAndSports()
            activitiesAndSports = all
            // For example, the text "run" keeps the activities "Running" and "Trail run", ignoring
            // case. If either fetch failed, the whole list is posted as null.
            elements.value = if (exercises == null || all == null) null else ElementsToAddOrReplace(
                filterControl,
                GetActivitiesAndSportsCenter(
                    all.activities.filter { it.name.contains(text, true) },
                    all.sports.filter { it.name.contains(text, true) }
                ),
                exercises,
                elementsSelected
            )
        }
    }

    /** Adds every pick to the day. */
    fun addSelected() {
        viewModelScope.launch {
            // added is true when the repository answered non-null and false otherwise.
            added.value = repository.addElements(
                basicData,
                elementsSelected.exercisesSelected.map { it.id },
                elementsSelected.activitiesSelected.map { it.id },
                elementsSelected.sportsSelected.map { it.id }
            ) != null
        }
    }

    fun replace(item: ExercisesObjectiveFilterItem) {
        // Nothing is sent when there is no exercise to replace.
        val exercise = basicData.exercise ?: return
        viewModelScope.launch { added.value = repository.replaceExercise(exercise, item.id) != null }
    }
}
