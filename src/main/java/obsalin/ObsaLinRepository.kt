/*
 * Thin suspend wrappers over ObsaLinApi. Each builds a URL from a base and an endpoint string
 * resource, calls the API and awaits the Deferred, so errors reach the caller as exceptions. Reads
 * use the center base, while starting a template uses the members base.
 */
package obsalin

import android.content.Context
import app.di.network.ObsaLinApi
import com.google.gson.JsonObject
import com.proyecto.sportcentinela.R

/** Self-training on the center server; starting a template changes the member's routine. */
class ObsaLinRepository(private val context: Context, private val obsaLinApi: ObsaLinApi) {

    /**
     * Joins the two resource strings with no separator, so a slash must come from one of them; for
     * example, a base ending in "/" with an endpoint "templates" gives base/templates.
     */
    private fun url(base: Int, endpoint: Int) = context.getString(base) + context.getString(endpoint)

    suspend fun getTemplates() = obsaLinApi.getTemplatesAsync(url(R.string.url_base_tg_center, R.string.endpoint_self_training_templates)).await()

    suspend fun getSessions(idTemplate: Int) =
        obsaLinApi.getSessionsAsync(url(R.string.url_base_tg_center, R.string.endpoint_self_training_sessions), idTemplate).await()

    suspend fun getExercises(idTemplate: Int, numberSession: Int) =
        obsaLinApi.getExercisesAsync(url(R.string.url_base_tg_center, R.string.endpoint_self_training_exercises), idTemplate, numberSession).await()

    suspend fun getExercise(id: Int) =
        obsaLinApi.getExerciseAsync(url(R.string.url_base_tg_center, R.string.endpoint_self_training_exercise), id).await()

    /**
     * The template id travels as a JSON body, so id 7 sends {"idTemplate":7}.
     */
    suspend fun startTraining(idTemplate: Int) = obsaLinApi.startTrainingAsync(
        url(R.string.url_base_members, R.string.endpoint_self_training_start), JsonObject().apply { addProperty("idTemplate", idTemplate) }
    ).await()
}
