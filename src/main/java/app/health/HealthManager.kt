package app.health

import android.content.Context
import api.HealthApi
import api.WeighingRequest
import app.core.result.Result
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.healthtest.WeightUnitData
import user.ProfileRepository

/** The member's weighings: a new one entered by hand, and the history. */
class HealthManager(
    private val context: Context,
    private val healthApi: HealthApi,
    private val profileRepository: ProfileRepository
) {
    private fun url() = context.getString(R.string.url_base_members) + context.getString(R.string.endpoint_weighings)

    /** Stores the weighing; a given height also becomes the profile's, so the profile is reloaded. */
    suspend fun saveWeighing(weighing: WeighingRequest): Result<WeightUnitData> = try {
        val saved = healthApi.saveWeighing(url(), weighing).await()
        if (weighing.height != null) profileRepository.refreshUser()
        Result.Success(saved)
    } catch (e: Exception) {
        Result.Failure(e, null)
    }

    /** Every weighing, newest first. */
    suspend fun getWeighings(): Result<List<WeightUnitData>> = try {
        Result.Success(healthApi.getWeighings(url()).await())
    } catch (e: Exception) {
        Result.Failure(e, null)
    }
}
