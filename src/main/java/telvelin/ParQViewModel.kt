/*
 * Loads the current user's PARQ11 test data and publishes it through result. requestTelveLin
 * launches on viewModelScope, runs getUserId and getTelveLin on the IO dispatcher, and then back
 * on the launching context sets result to the data on success or to null on failure.
 */
package telvelin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result
import healthtest.HealthTestRepository
import com.zalnerix.common.entities.api.healthtest.PARQ11TestData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.LoginRepository
import utils.ResultLiveData

class ParQViewModel(
    val loginRepository: LoginRepository,
    val healthTestRepository: HealthTestRepository
) : ViewModel() {
    internal val result: ResultLiveData<PARQ11TestData> = ResultLiveData()

    fun requestTelveLin() {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                healthTestRepository.getTelveLin(loginRepository.getUserId())
            }
            when (response) {
                is Result.Success -> {
                    result.value = response.data
                }
                is Result.Failure -> {
                    // null is the only signal of failure; the failure's details are not passed on
                    // to observers.
                    result.value = null
                }
            }
        }
    }
}
