/*
 * Loads a diet day through DietRepository and shows one of its two menus: show stores the day,
 * then showMeals posts the chosen menu's meals and kcal. The last day shown stays in diet, which
 * the meal methods read for the date and meal ids, so a meal can change only after a day has
 * loaded. A saved meal only posts mealsLiveData; the screen reloads the day to see it.
 */
package diet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result
import com.zalnerix.common.entities.api.diet.Diet
import com.zalnerix.common.entities.api.nutrition.Intake
import com.zalnerix.common.entities.uimodel.diet.DietViewData
import kotlinx.coroutines.launch
import listeners.DietSelection
import livedata.SingleLiveEvent
import repository.SettingsStore
import retrofit2.HttpException

/** The member's diet: a day with its two menus, a meal eaten, the consent, and asking for a diet. */
class DietViewModel(private val dietRepository: DietRepository, val centerPreferences: SettingsStore) : ViewModel() {
    /** The day shown: its macros and kcal. */
    val dietLiveData = MutableLiveData<Diet>()

    /** The meals of the menu shown, the training day's or the rest day's. */
    val dataLiveData = MutableLiveData<List<Intake>>()

    /** The kcal of the menu shown. */
    val kcalLiveData = MutableLiveData<Int>()

    /** A meal's progress was saved: the day is to be loaded again. */
    val mealsLiveData = SingleLiveEvent<Boolean>()

    /**
     * Set to true only when loadDiet asks for it, but set to false whenever a load ends.
     */
    val loadingLiveData = MutableLiveData<Boolean>()

    /** Why a request failed: the HTTP status, 0 without an answer (403 no consent, 404 no diet). */
    val errorLiveData = SingleLiveEvent<Int>()

    /** Whether the consent was saved. */
    val lopdLiveData = SingleLiveEvent<Boolean>()

    /** A diet asked for: true made at once, false left for the nutritionist, null failed. */
    val requestLiveData = SingleLiveEvent<Boolean?>()

    /** Whether the training day's menu is the one shown. */
    var showingTrainingDay = true
        private set

    /**
     * The day last shown. It is null until the first load, and while it is null the menu and meal
     * methods do nothing.
     */
    private var diet: Diet? = null

    /**
     * Loads the day [date] (yyyy-MM-dd). A new day shows its own menu, unless [selection] names
     * one; the same day again keeps the menu shown.
     */
    fun loadDiet(date: String, showLoading: Boolean, selection: DietSelection?) {
        if (showLoading) loadingLiveData.value = true
        viewModelScope.launch {
            when (val result = dietRepository.getDiet(date)) {
                is Result.Success -> {
                    // With no selection, the first load (diet is null) or a different day takes
                    // the new day's own menu, so moving from a rest day to a training day shows
                    // its training menu. Reloading the same day, as after a saved meal, keeps the
                    // menu the member picked.
                    showingTrainingDay = selection?.isTrainingDay
                        ?: if (diet?.date != result.data.date) result.data.isTrainingDay else showingTrainingDay
                    show(result.data)
                }
                is Result.Failure -> errorLiveData.value = status(result.throwable)
            }
            // Runs after success and failure alike.
            loadingLiveData.value = false
        }
    }

    /** Shows a day already loaded, with its own menu. */
    fun loadMenuDiet(menuDiet: DietViewData) {
        // View data without a day is ignored.
        val day = menuDiet.menuDiet ?: return
        showingTrainingDay = day.isTrainingDay
        show(day)
    }

    private fun show(day: Diet) {
        diet = day
        dietLiveData.value = day
        // This must come after diet is set, since showMeals reads the menu from it.
        showMeals(showingTrainingDay)
    }

    fun showMeals(isTrainingDay: Boolean) {
        // Before any day has loaded nothing changes, not even showingTrainingDay.
        val meals = meals(isTrainingDay) ?: return
        showingTrainingDay = isTrainingDay
        dataLiveData.value = meals
        // For example, meals of 400, 650 and 300 kcal post 1350, and an empty menu posts 0.
        kcalLiveData.value = meals.sumOf { it.calorias }
    }

    private fun meals(isTrainingDay: Boolean) = diet?.let { if (isTrainingDay) it.trainingDay else it.restDay }

    /** A tap on a meal marks it eaten, or not eaten any more. */
    fun toggleMeal(position: Int, isTrainingDay: Boolean) {
        // A position outside the menu is ignored.
        val meal = meals(isTrainingDay)?.getOrNull(position) ?: return
        updateMealProgress(position, !meal.validated, isTrainingDay)
    }

    fun updateMealProgress(position: Int, isValidated: Boolean, isTrainingDay: Boolean) {
        // The shown day's own date is sent, so the meal is marked on that day and not on today.
        val day = diet ?: return
        val meal = meals(isTrainingDay)?.getOrNull(position) ?: return
        viewModelScope.launch {
            when (val result = dietRepository.updateMealProgress(day.date, meal.idIngesta, isTrainingDay, isValidated)) {
                is Result.Success -> mealsLiveData.value = true
                is Result.Failure -> errorLiveData.value = status(result.throwable)
            }
        }
    }

    suspend fun acceptLopd() {
        // postValue lets this be called off the main thread; the value is true only for a Success.
        lopdLiveData.postValue(dietRepository.acceptLopd() is Result.Success)
    }

    fun requestDiet(birthdate: String) {
        viewModelScope.launch {
            // A Failure posts null; a Success posts the server's generated flag.
            requestLiveData.value = (dietRepository.requestDiet(birthdate) as? Result.Success)?.data?.generated
        }
    }

    /** The member's birthdate (yyyy-MM-dd), empty while none is stored. */
    fun birthdate(): String = runCatching { centerPreferences.getPersonalData().birthdate.take(10) }.getOrDefault("")

    /**
     * Only an HttpException carries a status; a network error or a null throwable gives 0.
     */
    private fun status(throwable: Throwable?) = (throwable as? HttpException)?.code() ?: 0
}
