/*
 * Loads one product's page and its checkout link through the paging repository. loadProduct stores
 * the id that both refreshProduct and loadBuyUrl read, so it has to be called first. The detail is
 * posted as a ShopProductState, with the related products paired up by toProductPairs. Any failure
 * posts null.
 */
package shopviewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.shop.paging.ShopPagingRepository
import kotlinx.coroutines.launch
import preferences.SettingsPreferences
import shopproduct.ShopProductState
import util.toProductPairs

/** A product's page: the product with its related ones, and its web checkout link. */
class ShopProductViewModel(
    private val repository: ShopPagingRepository,
    @JvmField val settings: SettingsPreferences
) : ViewModel() {
    /** The product shown; null when it failed to load. */
    val loading = MutableLiveData<ShopProductState?>()

    /** The checkout link asked for; null when it failed. */
    val progress = MutableLiveData<String?>()

    /**
     * The id is 0 until loadProduct runs, so an earlier loadBuyUrl or refreshProduct asks for
     * product 0.
     */
    private var idProduct = 0

    fun loadProduct(idProduct: Int) {
        // The id is stored before the launch, so the coroutine reads the new id.
        this.idProduct = idProduct
        viewModelScope.launch { refreshProduct() }
    }

    /**
     * This is public and suspends, so it can run again to reload the last product without changing
     * the id.
     */
    suspend fun refreshProduct() {
        loading.value = try {
            val detail = repository.getProduct(idProduct)
            ShopProductState(detail.product, toProductPairs(detail.related))
        } catch (e: Exception) {
            null
        }
    }

    /**
     * This asks for the link of the last id passed to loadProduct.
     */
    suspend fun loadBuyUrl() {
        progress.value = try {
            repository.getBuyUrl(idProduct).url
        } catch (e: Exception) {
            null
        }
    }
}
