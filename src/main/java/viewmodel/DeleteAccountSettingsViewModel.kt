/*
 * Runs the account deletion for the settings screen and reports it through three streams.
 * deleteAccount sets deleteAccountResource to LOADING, calls the members server, then moves it to
 * SUCCESS, FORCE_SIGN_OFF or ERROR. deletedResource fires only for the success code. The raw
 * answer is kept for getResultRequestDeleteAccount, and dispatchItem forwards a row's action to
 * the screen through actionResource.
 */
package viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.network.DeleteAccountApi
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.ResultApi
import com.zalnerix.settings.ui.DeleteAccountModel
import com.zalnerix.settings.ui.MainSettingsResource
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import repository.SettingsStore
import retrofit2.HttpException

/** The account deletion: the screen's actions, the request, and whether the account is gone. */
class DeleteAccountSettingsViewModel(
    private val context: Context,
    private val deleteAccountApi: DeleteAccountApi,
    val profileResource: SettingsStore,
    private val resource: MainSettingsResource
) : ViewModel() {
    val actionResource = SingleLiveEvent<MainSettingsResource.MainSettingsAction>()
    val deleteAccountResource = MutableLiveData<DeleteAccountModel>()
    /** True once the server has deleted the account. */
    val deletedResource = SingleLiveEvent<Boolean>()
    /**
     * Null until a request has answered; a failed request leaves the previous answer in place.
     */
    private var resultRequestDeleteAccount: ResultApi? = null

    fun getResource() = resource

    fun dispatchItem(action: MainSettingsResource.MainSettingsAction) {
        actionResource.value = action
    }

    /**
     * Call only after deleteAccount has received an answer: before that the value is null and !!
     * throws.
     */
    fun getResultRequestDeleteAccount() = resultRequestDeleteAccount!!

    fun deleteAccount() {
        deleteAccountResource.value = DeleteAccountModel(DeleteAccountModel.Status.LOADING)
        viewModelScope.launch {
            try {
                val result = deleteAccountApi.deleteAccountAsync(
                    context.getString(R.string.url_base_members) + context.getString(R.string.endpoint_delete_account)
                ).await()
                resultRequestDeleteAccount = result
                // SUCCESS means the server answered, not that the account is gone; any code other
                // than AC-0000 leaves deletedResource untouched.
                deleteAccountResource.value = DeleteAccountModel(DeleteAccountModel.Status.SUCCESS)
                if (result.code == "AC-0000") deletedResource.value = true
            } catch (e: HttpException) {
                deleteAccountResource.value = if (e.code() == 401) DeleteAccountModel(DeleteAccountModel.Status.FORCE_SIGN_OFF)
                else DeleteAccountModel(DeleteAccountModel.Status.ERROR, context.getString(R.string.txt_generic_error_message))
            } catch (e: Exception) {
                deleteAccountResource.value = DeleteAccountModel(DeleteAccountModel.Status.ERROR, context.getString(R.string.txt_generic_error_message))
            }
        }
    }
}
