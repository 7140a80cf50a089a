package home.api

import com.zalnerix.common.entities.api.home.DiaryActivityData
import retrofit2.http.GET
import retrofit2.http.Url
import uq.i0_2

interface DiaryActivityApi {
    @GET
    fun fetchDiaryActivity(@Url url: String): i0_2<DiaryActivityData>
}
