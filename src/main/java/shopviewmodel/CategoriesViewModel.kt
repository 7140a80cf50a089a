/*
 * Serves one category's screen with its paging repository, the currency taken from the settings
 * and the highlights as LiveData. Any failure to load the highlights is posted as null.
 */
package shopviewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.shop.paging.ShopPagingRepository
import com.zalnerix.common.entities.api.Currency
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import preferences.SettingsPreferences

/** A category's screen: its highlights (null when they fail to load) and the paged products. */
class CategoriesViewModel(
    val repository: ShopPagingRepository,
    settings: SettingsPreferences
) : ViewModel() {
    /** The same repository, under the name the search reads. */
    val shopRepository get() = repository

    /**
     * The flow gets the currency once, at construction, and this class never updates it.
     */
    val currency: StateFlow<Currency> = MutableStateFlow(settings.getCurrency())

    /** The selected category's highlights. */
    val loadingState = MutableLiveData<ShopHighlightsProducts?>()

    /**
     * Each call launches its own load and does not cancel the earlier ones, so with overlapping
     * calls the last load to finish sets the value. A null id is passed on to getHighlights
     * unchanged.
     */
    fun setCategoryId(categoryId: Int?) {
        viewModelScope.launch {
            loadingState.value = try {
                repository.getHighlights(categoryId)
            } catch (e: Exception) {
                null
            }
        }
    }
}
