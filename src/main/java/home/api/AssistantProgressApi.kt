package home.api

import com.zalnerix.common.entities.api.home.AssistantProgressData
import retrofit2.http.GET
import retrofit2.http.Url
import uq.i0_2

interface AssistantProgressApi {
    @GET
    fun fetchAssistantProgress(@Url url: String): i0_2<AssistantProgressData>
}
