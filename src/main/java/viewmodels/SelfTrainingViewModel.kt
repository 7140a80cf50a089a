/*
 * Loads every objective and template once, groups the templates under their objective into an
 * ObsaLinModel, and filters that grouping by objective and text for the search. filterTemplates
 * reads only what loadTemplates stored, so it does nothing until a load has succeeded.
 */
package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.shop.paging.ShopPagingRepository
import calendar.CalendarSettings
import com.zalnerix.common.entities.api.obsalin.Objective
import com.zalnerix.common.entities.api.obsalin.Template
import com.zalnerix.common.entities.uimodel.obsalin.ObsaLinModel
import kotlinx.coroutines.launch
import obsalin.ObsaLinRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import utils.ColorParser

/** The self-training templates by objective, and the ones of an objective or a text. */
class SelfTrainingViewModel(
    val settingsRepository: CalendarSettings,
    val shopPagingRepository: ShopPagingRepository
) : ViewModel(), KoinComponent {
    private val repository: ObsaLinRepository by inject()

    /** Null when loading failed. */
    val obsaLinModel = MutableLiveData<ObsaLinModel?>()
    val filteredTemplates = MutableLiveData<ArrayList<Pair<Template, Objective>>>()

    fun loadTemplates() {
        viewModelScope.launch {
            obsaLinModel.value = try {
                val all = repository.getTemplates()
                // Templates whose idObjective matches no objective are left out. An objective with
                // no template keeps an empty list.
                ObsaLinModel(all.objectives.mapTo(ArrayList()) { objective -> objective to all.templates.filter { it.idObjective == objective.idObjective } })
            } catch (e: Exception) {
                null
            }
        }
    }

    /** The templates of idObjective (-1: all) whose description has query. */
    fun filterTemplates(idObjective: Int, query: String) {
        val rows = obsaLinModel.value?.rows ?: return
        // Both the query and each description are normalized and lowercased, so matching ignores
        // case and whatever normalizeText strips. An empty query matches every template.
        val text = ColorParser.normalizeText(query).lowercase()
        // postValue hands the list to the main thread, so this may be called from any thread.
        // Example: idObjective 3 with query "leg" gives every template of objective 3 whose
        // description contains "leg", each paired with that objective.
        filteredTemplates.postValue(rows.filter { idObjective == -1 || it.first.idObjective == idObjective }
            .flatMapTo(ArrayList()) { (objective, templates) ->
                templates.filter { ColorParser.normalizeText(it.description.orEmpty()).lowercase().contains(text) }.map { it to objective }
            })
    }
}
