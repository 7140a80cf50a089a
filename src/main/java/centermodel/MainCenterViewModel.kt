/*
 * Loads the center home's content and notices in two suspend calls that the screen runs side by
 * side, each catching its own failure. Two atomic flags record which load has answered, and
 * reportLoaded sets error to true once both have, whichever finishes second. The class also
 * fetches partner apps on demand and exposes TokenState for the header.
 */
package centermodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalnerix.center.data.CenterRepository
import com.zalnerix.common.entities.api.CenterContactData
import com.zalnerix.common.entities.api.CenterNotice
import com.zalnerix.common.entities.api.ExternalApp
import com.zalnerix.common.entities.api.OptionsMenu
import livedata.SingleLiveEvent
import preferences.CenterLocalPreferences
import preferences.SelectedCenterPreferences
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * The center home. Its content and its notices load side by side; [error] reports true once both
 * have answered, and the screen shows its content then.
 */
class MainCenterViewModel(
    val centerData: CenterRepository,
    @JvmField val preferences: CenterLocalPreferences,
    val tokenState: TokenState,
    selectedCenterPreferences: SelectedCenterPreferences,
) : ViewModel() {
    /**
     * Set once their load ends, whether it failed or not. Nothing here resets them, so once both
     * are true each further load sets error again.
     */
    val contentLoading = AtomicBoolean(false)
    val noticeLoading = AtomicBoolean(false)
    val gymName = AtomicReference(selectedCenterPreferences.getCenterName())
    /**
     * An empty stored id becomes "0" until the content load supplies the real one.
     */
    val gymId = AtomicReference(selectedCenterPreferences.getCenterId().ifEmpty { "0" })

    /** The menu. */
    val loading = MutableLiveData<OptionsMenu>()

    /** The contacts; null when they could not be loaded. */
    val refresh = MutableLiveData<ArrayList<CenterContactData>?>()

    /** True once the content and the notices have answered. */
    val error = MutableLiveData<Boolean>()

    /** The partner app asked for; null when it could not be had. */
    val options = SingleLiveEvent<ExternalApp?>()

    /** The center's latest notice, or null. */
    val notice = MutableLiveData<CenterNotice?>()

    val hidePrimaryOption: Boolean
        get() = centerData.cache.centerConfiguration.centerSetting.hidePrimaryOption

    /**
     * Writes LiveData with setValue, so callers must run this on the main thread. On failure only
     * refresh becomes null, and the menu, gymName and gymId keep their earlier values.
     */
    suspend fun loadContentData() {
        try {
            val content = centerData.loadContent()
            gymName.set(content.centerInfo.name)
            gymId.set(content.centerInfo.idCenter.toString())
            loading.value = content.menu
            refresh.value = content.contacts
        } catch (e: Exception) {
            refresh.value = null
        }
        contentLoading.set(true)
        reportLoaded()
    }

    suspend fun loadNoticeData() {
        notice.value = try {
            // An empty notice list and a failed load both give null.
            centerData.loadNotices().firstOrNull()
        } catch (e: Exception) {
            null
        }
        noticeLoading.set(true)
        reportLoaded()
    }

    suspend fun externalApp(endpoint: String) {
        options.value = try {
            centerData.getExternalApp(endpoint)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Example: content ends first and sets its flag, but error waits. When the notices end, both
     * flags are true and error becomes true.
     */
    private fun reportLoaded() {
        if (contentLoading.get() && noticeLoading.get()) error.value = true
    }
}

/**
 * How the member's session stands, for the header's right button: a first-time token (a session
 * an app link handed over) offers the account selector; otherwise the center switch shows unless
 * it was turned off. Stored beside the token list (TokenListPreferences).
 */
class TokenState(context: Context) {
    private val prefs = context.getSharedPreferences("TOKEN_LIST_PREFERENCES", Context.MODE_PRIVATE)
    /**
     * Both values are read once, at construction, so later writes are not seen. Missing keys
     * default to not a first-time token and to the switch being enabled.
     */
    val tokenPrefs = TokenPrefs(prefs.getBoolean("TOKEN_LIST_PREFERENCES_FIRST_TIME_TOKEN", false))
    val isShowChangeUserPinTouch = prefs.getBoolean("TOKEN_LIST_PREFERENCES_KEY_ENABLE_KEY", true)
}

class TokenPrefs(val isTheFirstTimeToken: Boolean)
