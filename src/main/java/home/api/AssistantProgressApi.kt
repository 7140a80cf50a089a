/*
 * Retrofit GET that fetches assistant progress data from a full caller-supplied URL, returning
 * Deferred.
 */
package home.api

import com.zalnerix.common.entities.api.home.AssistantProgressData
import retrofit2.http.GET
import retrofit2.http.Url
import kotlinx.coroutines.Deferred

interface AssistantProgressApi {
    @GET
    fun fetchAssistantProgress(@Url url: String): Deferred<AssistantProgressData>
}
