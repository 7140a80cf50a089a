/*
 * Wraps the loyalty API in Result, so callers branch on Success or Failure instead of catching
 * exceptions themselves.
 */
package loyalty

import android.content.Context
import app.core.result.Result
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.loyalty.PointsRewards

class LoyaltyRepository(private val context: Context, private val loyaltyApi: LoyaltyApi) {

    /** The member's point balance; any failure of the request is a Failure without data. */
    suspend fun getPoints(): Result<PointsRewards> = try {
        // await() suspends until the Deferred completes and rethrows its error, which the catch
        // below turns into a Failure.
        Result.Success(
            loyaltyApi.getPointsAsync(
                context.getString(R.string.url_base_tg_center) + context.getString(R.string.endpoint_loyalty_points)
            ).await()
        )
    } catch (exception: Exception) {
        Result.Failure(exception, null)
    }
}
