package home.api

import com.zalnerix.common.entities.api.home.CurrentWeightData
import retrofit2.http.GET
import retrofit2.http.Url
import uq.i0_2

interface CurrentWeightApi {
    @GET
    fun fetchCurrentWeight(@Url url: String): i0_2<CurrentWeightData>
}
