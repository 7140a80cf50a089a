/*
 * Backs the progress tab: the view model holds the tab's LiveData and two preference stores, while
 * top-level suspend functions, each handed the view model, load the option rows and the last
 * weighing and push health-app days to the server. loadFitData writes the last weighing's id to
 * storage and syncWeight folds that id into the session token, so the token reflects the last id
 * loadFitData stored. The two callbacks each replace one field of fitData by copying its current
 * value. Every LiveData write sets value, so these functions must run on the main thread.
 */
package app.profile.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.core.result.Result
import app.googlefit.GoogleFitHelper
import app.health.HealthManager
import app.health.SyncDataFitRepository
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.zalnerix.common.entities.api.home.CurrentWeightData
import com.zalnerix.common.entities.uimodel.profile.AppFitData
import com.zalnerix.common.entities.uimodel.profile.ProgressProfileData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import preferences.LoginPreferences
import settings.SettingsRepository
import user.ProfileRepository

/**
 * The progress tab: its option rows, the last weighing, today's health-app activity and the sync
 * of the health app's days to the server.
 */
class ProgressViewModel(
    application: Application,
    val profileRepository: ProfileRepository,
    val healthManager: HealthManager,
    val syncRepository: SyncDataFitRepository,
    val loginPreferences: LoginPreferences,
    val userRepository: SettingsRepository
) : AndroidViewModel(application) {
    val storage = ProgressStorage(application)
    val weightState = MutableLiveData<CurrentWeightData?>()
    val healthDataState = MutableLiveData<ProgressProfileData>()
    val loadingState = MutableLiveData<Boolean>()
    /**
     * Starts from a default AppFitData, so the callbacks below have a value to copy.
     */
    val fitData = MutableLiveData(AppFitData())

    /** Today's activity from the health app. */
    fun loadToday() = viewModelScope.launch {
        // Replaces fitData whole, dropping any steps or heart rate a callback set before.
        fitData.value = GoogleFitHelper.readToday(getApplication(), fitAccount)
    }

    /** The Google account linked for the health app. */
    val fitAccount: GoogleSignInAccount
        get() = GoogleSignIn.getAccountForExtension(getApplication(), GoogleFitHelper.FIT_OPTIONS)
}

/** What the last sync sent: the session token, and the id of the last weighing it knew. */
class ProgressStorage(context: Context) {
    /**
     * Two separate preference files keep the weighing id and the sync token apart, each under a
     * fixed key.
     */
    val weights = Weights(context.getSharedPreferences("PROGRESS_WEIGHTS", Context.MODE_PRIVATE))
    val session = Session(context.getSharedPreferences("FIT_SYNC_SESSION", Context.MODE_PRIVATE))

    class Weights(val preferences: android.content.SharedPreferences) {
        // Reads 0 until an id has been stored, so a token built before any load ends in _0.
        fun currentId(): Int = preferences.getInt("currentId", 0)
        fun setCurrentId(id: Int) = preferences.edit().putInt("currentId", id).apply()
    }

    class Session(val preferences: android.content.SharedPreferences) {
        /**
         * A missing token reads as an empty string, never null.
         */
        fun token(): String = preferences.getString("token", "").orEmpty()
        fun setToken(token: String) = preferences.edit().putString("token", token).apply()
    }
}

/** Today's steps from the health app. */
class FitStepsCallback(val viewModel: ProgressViewModel) : GoogleFitHelper.ReadCallback {
    override val context: Context get() = viewModel.getApplication()
    override fun onRead(value: Float) {
        // While fitData is null the safe call keeps it null and the reading is dropped.
        viewModel.fitData.value = viewModel.fitData.value?.copy(steps = value.toDouble())
    }
}

/** Today's average heart rate from the health app. */
class FitHeartRateCallback(val viewModel: ProgressViewModel) : GoogleFitHelper.ReadCallback {
    override val context: Context get() = viewModel.getApplication()
    override fun onRead(value: Float) {
        // Heart rate is kept as text of the truncated whole number, e.g. 72.8 becomes "72".
        viewModel.fitData.value = viewModel.fitData.value?.copy(heartRate = value.toInt().toString())
    }
}

/** Loads the option rows the center enables. */
suspend fun loadFitItems(viewModel: ProgressViewModel) {
    val result = viewModel.profileRepository.getProgressOptions()
    // Any result other than Success leaves healthDataState at its previous value.
    if (result is Result.Success) viewModel.healthDataState.value = result.data
}

/** Loads the last weighing, as the weight card shows it, and keeps its id. */
suspend fun loadFitData(viewModel: ProgressViewModel) {
    viewModel.loadingState.value = true
    val result = viewModel.healthManager.getWeighings()
    // The list's first weighing is taken as the last one; an empty list or a failed result gives
    // null.
    val last = (result as? Result.Success)?.data?.firstOrNull()
    // The stored id changes only when a weighing exists, so a failed load keeps the earlier id
    // while the card is cleared.
    if (last != null) viewModel.storage.weights.setCurrentId(last.id)
    // Missing body fat or muscle mass shows as 0.0, and no weighing posts null to weightState.
    viewModel.weightState.value = last?.run { CurrentWeightData(weight, bodyFatPercentage ?: 0.0, muscleMass ?: 0.0, date) }
    viewModel.loadingState.value = false
}

/**
 * Sends the health app's days to the server: from the day after the last one sent (or the last
 * week) to today. The session token then names this device and the last weighing.
 */
suspend fun syncWeight(viewModel: ProgressViewModel) {
    val repository = viewModel.syncRepository
    // Nothing is read or sent unless this device registers first.
    if (repository.registerDeviceId() !is Result.Success) return
    val authorization = "Bearer " + viewModel.loginPreferences.getAccessToken()
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    // A failed request or a null date leaves lastDate null.
    val lastDate = (repository.getLastSyncDate(authorization) as? Result.Success)?.data?.date
    // Starts the day after the last synced date unless that moment is not yet past, then resends
    // the last date itself; with no date it goes back six days, a week counting today. E.g. a last
    // date of yesterday starts at today's midnight, and a last date of today starts there too.
    val from = lastDate?.let { format.parse(it)!! }
        ?.let { last -> Date(last.time + TimeUnit.DAYS.toMillis(1)).takeIf { it.before(Date()) } ?: last }
        ?: Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(6))
    // Reads the health app's days with the linked account, from from up to the current moment.
    val days = GoogleFitHelper.readDays(viewModel.getApplication(), viewModel.fitAccount, from, Date())
    // The days are passed as an ArrayList copy.
    if (repository.setDeviceDataDays(authorization, ArrayList(days)) is Result.Success) {
        // Only a successful upload updates the token: syncId and the stored weighing id joined by
        // an underscore, e.g. 15 and 42 give "15_42".
        viewModel.storage.session.setToken("${repository.syncId}_${viewModel.storage.weights.currentId()}")
    }
}
