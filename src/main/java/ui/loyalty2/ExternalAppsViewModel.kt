package ui.loyalty2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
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

}
