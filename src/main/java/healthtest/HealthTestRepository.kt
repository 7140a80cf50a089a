/*
 * Fetches each health test as JSON through HealthApi and parses it with Gson into that test's
 * type, wrapping the outcome in Result. Every public call goes through load, which builds the URL
 * from string resources with the test name and the user id.
 */
package healthtest

import android.content.Context
import api.HealthApi
import app.core.result.Result
import com.google.gson.Gson
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.healthtest.DownloadTestData
import com.zalnerix.common.entities.api.healthtest.PARQ11TestData
import com.zalnerix.common.entities.api.healthtest.flexibility.FlexibilityTestData
import com.zalnerix.common.entities.uimodel.healthtest.FitQuestData
import telvelin.StrengthTestData

/** The member's health test results, one request per test. */
class HealthTestRepository(private val context: Context, private val healthApi: HealthApi) {

    /**
     * Any exception inside, from the request or from parsing, becomes Result.Failure with no data,
     * so callers check the Result instead of catching.
     */
    private suspend fun <T : Any> load(test: String, userId: Int, type: Class<T>, query: String = ""): Result<T> = try {
        // query is appended as it is after the endpoint, so it must carry its own separator, as
        // getStrength's "&tab=" does.
        val url = context.getString(R.string.url_base_members) +
            context.getString(R.string.endpoint_health_test, test, userId) + query
        Result.Success(Gson().fromJson(healthApi.getHealthTest(url).await(), type))
    } catch (e: Exception) {
        Result.Failure(e, null)
    }

    /** The PAR-Q answers. */
    suspend fun getTelveLin(userId: Int) = load("parq", userId, PARQ11TestData::class.java)

    /**
     * The other tests differ only in their name in the URL and the class Gson fills.
     */
    suspend fun getFitQuest(userId: Int) = load("fitquest", userId, FitQuestData::class.java)

    suspend fun getFlexibility(userId: Int) = load("flexibility", userId, FlexibilityTestData::class.java)

    /** The strength test of one exercise: [tab] is its tab's index. */
    suspend fun getStrength(userId: Int, tab: String = "0") = load("strength", userId, StrengthTestData::class.java, "&tab=$tab")

    suspend fun getNutritionalAnalysis(userId: Int) = load("nutritional", userId, DownloadTestData::class.java)
}
