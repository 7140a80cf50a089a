/*
 * Drives the language screen. loadLanguages fetches the list, onLanguageSelected marks one entry,
 * changeLanguage or chooseUserLanguage saves a choice, and recoverUserData reloads the settings
 * and closes the screen. Both requests build their url from the members base url string plus an
 * endpoint string. Every failure reaches errorLiveData as the exception itself. The list in
 * stateLiveData is shared state: selection flags are changed in place and the same list is set
 * again so observers redraw.
 */
package viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.network.ChangeLanguageApi
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.LanguageDataSettings
import kotlinx.coroutines.launch
import repository.SettingsStore
import ui.language.LanguageChangeListener

/** The app's languages with the member's marked; the member picks one, saves it, and the settings are reloaded in it. */
class ChangeLanguageViewModel(
    private val context: Context,
    private val changeLanguageApi: ChangeLanguageApi,
    private val settingsStore: SettingsStore
) : ViewModel(), LanguageChangeListener {
    val stateLiveData = MutableLiveData<ArrayList<LanguageDataSettings>>()
    val errorLiveData = MutableLiveData<Exception>()
    val successLiveData = MutableLiveData<String>()
    val finishLiveData = MutableLiveData<Any>()

    private fun url(endpoint: Int) = context.getString(R.string.url_base_members) + context.getString(endpoint)

    fun loadLanguages() {
        viewModelScope.launch {
            try {
                stateLiveData.value = changeLanguageApi.getLanguagesAsync(url(R.string.endpoint_languages)).await()
            } catch (e: Exception) {
                errorLiveData.value = e
            }
        }
    }

    /** Marks the picked language in the list and shows the list again. */
    override fun onLanguageSelected(language: String) {
        // Before the list has loaded there is nothing to mark, so the pick is ignored.
        val languages = stateLiveData.value ?: return
        // Exactly the entries whose code equals language end up selected; an unknown code clears
        // every mark.
        languages.forEach { it.selected = it.languageCode == language }
        stateLiveData.value = languages
    }

    /** Saves body's language for the member; position is the list's, which the server does not need. */
    fun chooseUserLanguage(position: Int, body: HashMap<String, String>) {
        viewModelScope.launch { changeLanguage(body) }
    }

    /** Saves the marked language, or the one in body. */
    suspend fun changeLanguage(
        body: HashMap<String, String> = hashMapOf("language" to stateLiveData.value?.firstOrNull { it.selected }?.languageCode.orEmpty())
    ) {
        try {
            successLiveData.value = changeLanguageApi.chooseUserLanguageAsync(url(R.string.endpoint_user_language), body).await().msg
        } catch (e: Exception) {
            errorLiveData.value = e
        }
    }

    /** Reloads the member's settings in the new language; the screen closes either way. */
    fun recoverUserData() {
        viewModelScope.launch {
            runCatching { settingsStore.recoverUserData() }
            finishLiveData.value = Unit
        }
    }
}
