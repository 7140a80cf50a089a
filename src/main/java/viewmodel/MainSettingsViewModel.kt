/*
 * Drives the main settings screen. Construction marks loading, asks settingsProvider to recover
 * the member's data from the server, then marks it loaded whatever the outcome. The visibility
 * checks read settingsProvider and fall back to false when the settings are not available. signOut
 * reports its outcome through signOutResource.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.settings.ui.MainSettingsResource
import com.zalnerix.settings.ui.MainSettingsResource.MainSettingsLoadingType
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import preferences.VersionPreferences
import repository.SettingsStore
import repository.StorageRepository

/**
 * Main settings: loads the member's settings when opened, hands each row's action back to the
 * screen, which runs its listener, and signs out.
 */
class MainSettingsViewModel(
    private val storageRepository: StorageRepository,
    @JvmField val settingsProvider: SettingsStore,
    versionPreferences: VersionPreferences,
    private val resource: MainSettingsResource
) : ViewModel() {
    /**
     * Read once, when the view model is made.
     */
    val versionName = versionPreferences.getVersionName()
    val loadingResource = MutableLiveData<MainSettingsLoadingType>()
    /** The row the member chose. */
    val actionResource = SingleLiveEvent<MainSettingsResource.MainSettingsAction>()
    /** The sign-out's outcome: true once the session is ended. */
    val signOutResource = SingleLiveEvent<Boolean>()

    init {
        loadingResource.value = MainSettingsLoadingType.LOADING
        viewModelScope.launch {
            // Without the server the stored settings stay as they are.
            runCatching { settingsProvider.recoverUserData() }
            // INFO_LOADED is set even when the recovery failed, so the screen always leaves its
            // loading state.
            loadingResource.value = MainSettingsLoadingType.INFO_LOADED
        }
    }

    fun getResource() = resource

    fun dispatchItem(action: MainSettingsResource.MainSettingsAction) {
        actionResource.value = action
    }

    /** The assistant's row shows only while the member has the onboarding assistant on. */
    fun isActiveOnBoarding() = runCatching { settingsProvider.getUserConfig().isActiveOnBoarding }.getOrDefault(false)

    /** The scale's row shows only where the center has the smart scale. */
    fun isBascule() = runCatching { settingsProvider.getSettings().centerPermission.isActiveBtScale }.getOrDefault(false)

    /** Signs off on the device only (the account is gone on the server). */
    fun signOff() = storageRepository.signOff()

    /**
     * Runs in the caller's coroutine and sets a LiveData value, so it must be called on the main
     * thread; an exception becomes false.
     */
    suspend fun signOut() {
        signOutResource.value = try {
            storageRepository.signOut()
            true
        } catch (e: Exception) {
            false
        }
    }
}
