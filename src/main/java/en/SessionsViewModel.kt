/*
 * Loads the routine's sessions from TrainingRepository and posts them, keeping the last good
 * answer in sessionsResume for the list's rows.
 */
package en

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.training.sessions.SessionResume
import kotlinx.coroutines.launch
import preferences.InfoMessagePreferences
import preferences.SettingsPreferences
import repository.TrainingRepository

/**
 * The sessions of the member's routine. selectedDay holds the regional settings whose date pattern
 * the list shows dates with; infoMessagePreferences remembers the day the progress pop-up showed.
 */
class SessionsViewModel(
    private val repository: TrainingRepository,
    userData: SettingsPreferences,
    @JvmField val infoMessagePreferences: InfoMessagePreferences
) : ViewModel() {

    @JvmField
    val selectedDay = MutableLiveData<RegionalConfigurationDataSettings>(userData.getRegionalSettings())

    /** The last sessions loaded; the list's rows index it. */
    lateinit var sessionsResume: SessionResume

    /** null when the load failed. */
    val sessionsLiveData = MutableLiveData<SessionResume?>()

    fun loadSessions() {
        viewModelScope.launch {
            val resume = repository.getSessions()
            // A failure posts null but leaves sessionsResume as it was, so the rows still index
            // the last good list. Before any success, reading sessionsResume throws.
            if (resume != null) sessionsResume = resume
            sessionsLiveData.value = resume
        }
    }
}
