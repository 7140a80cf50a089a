/*
 * Retrofit GET that fetches diary activity data from a full caller-supplied URL, returning
 * Deferred.
 */
package home.api

import com.zalnerix.common.entities.api.home.DiaryActivityData
import retrofit2.http.GET
import retrofit2.http.Url
import kotlinx.coroutines.Deferred

interface DiaryActivityApi {
    @GET
    fun fetchDiaryActivity(@Url url: String): Deferred<DiaryActivityData>
}
