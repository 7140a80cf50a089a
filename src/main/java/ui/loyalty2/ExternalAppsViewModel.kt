package ui.loyalty2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result
import com.zalnerix.common.entities.api.ErrorData
import kotlinx.coroutines.launch
import com.zalnerix.common.entities.api.ExternalApp
import livedata.SingleLiveEvent
import loyalty.LoyaltyRepository
import repository.ApiSession
import repository.ExternalAppRepository

class ExternalAppsViewModel(
    private val centersRepository: ApiSession,
    private val loyaltyRepository: LoyaltyRepository,
    private val externalAppRepository: ExternalAppRepository
) : ViewModel() {
    val pointsLive = MutableLiveData<Int>()
    /**
     * Event holders deliver each value once, unlike pointsLive which keeps its latest value.
     */
    val externalApps = SingleLiveEvent<ExternalApp>()

    val errorMessage = SingleLiveEvent<String>()

    /** The member's points into pointsLive; null when they could not be loaded. */
    fun loadPoints() {
        viewModelScope.launch {
            pointsLive.value = (loyaltyRepository.getPoints() as? Result.Success)?.data?.userPoints
        }
    }

    /** The partner app that redeems the points, or the server's reason (empty when it gave none). */
    suspend fun requestSchema() {
        when (val result = externalAppRepository.getExternalApp("loyalty")) {
            is Result.Success -> externalApps.postValue(result.data as ExternalApp)
            is Result.Failure -> errorMessage.postValue((result.value as? ErrorData)?.message.orEmpty())
        }
    }
}
