package app.diary.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.shop.paging.ShopPagingRepository
import com.zalnerix.common.entities.api.shop.Product
import kotlinx.coroutines.launch

/** The diary's shop card: the shop's recommended products, empty when none could be loaded. */
class ShopDiaryViewModel(private val repository: ShopPagingRepository) : ViewModel() {
    val productsState = MutableLiveData<List<Product>>()

    fun loadProductsState() {
        viewModelScope.launch {
            productsState.value = try {
                repository.getRecommended().productsRecommended.orEmpty()
            } catch (e: Exception) {
                emptyList()
            }
        }
    }
}
