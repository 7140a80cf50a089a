/*
 * Loads the three sections of the shop's home, each on its own call and in its own coroutine in
 * viewModelScope. Each section posts to its own LiveData, and a failure posts null. The calls do
 * not depend on each other, so they can run in any order or at the same time, and a screen can
 * show whichever arrives first.
 */
package shopviewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.shop.paging.ShopPagingRepository
import com.zalnerix.common.entities.api.shop.ProductsRecomended
import com.zalnerix.common.entities.api.shop.ShopHighlightsProducts
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import kotlinx.coroutines.launch
import preferences.SettingsPreferences

/** The shop's home: categories, highlights and the recommended products; a failed load posts null. */
class MainShopViewModel(
    private val repository: ShopPagingRepository,
    @JvmField val userData: SettingsPreferences
) : ViewModel() {
    val categories = MutableLiveData<List<ShopCategoryItemDto>?>()
    val highlights = MutableLiveData<ShopHighlightsProducts?>()

    /** The recommended products. */
    val loading = MutableLiveData<ProductsRecomended?>()

    fun loadCategories() {
        viewModelScope.launch {
            categories.value = try {
                // Only the categories list of the response is kept.
                repository.getCategories().categories
            } catch (e: Exception) {
                null
            }
        }
    }

    fun loadHighlights() {
        viewModelScope.launch {
            highlights.value = try {
                // This passes no category id, while the category screen passes its own id.
                repository.getHighlights(null)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * The result goes to the loading LiveData, which holds the recommended products.
     */
    fun loadLoadingState() {
        viewModelScope.launch {
            loading.value = try {
                repository.getRecommended()
            } catch (e: Exception) {
                null
            }
        }
    }
}
