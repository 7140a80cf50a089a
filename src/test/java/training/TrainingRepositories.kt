/*
 * Builds a new TrainingRepository on each call from the app's Retrofit in Koin. It works only
 * after a test has started the app, and its calls are signed in only after signIn has stored the
 * token.
 */
package training

import app.di.network.TrainingApi
import org.koin.core.context.GlobalContext
import repository.TrainingRepository
import retrofit2.Retrofit
import workout.EditSeriesApi
import workout.HistoricalSessionsApi

/** The training repository over the app's Retrofit, to read what the screens will show. */
object TrainingRepositories {
    fun training(): TrainingRepository {
        val retrofit = GlobalContext.get().get<Retrofit>()
        return TrainingRepository(
            TrainingScreens.context, retrofit.create(TrainingApi::class.java),
            retrofit.create(EditSeriesApi::class.java), retrofit.create(HistoricalSessionsApi::class.java)
        )
    }
}
