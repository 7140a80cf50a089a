/*
 * Sends the member's two acceptances to the account repository and turns the outcome into
 * LiveData: a navigation target on success, or error set to true on any exception. Both are set
 * with LiveData.setValue, so acceptTerms must run on the main thread.
 */
package terms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import data.AccountRepository
import loginflow.LoginStep
import terms.TermsNavigation

/** Accepting the center's terms and privacy policy; navigation tells where to go after. */
class TermsConditionsViewModel(private val repository: AccountRepository) : ViewModel() {
    val navigation = MutableLiveData<TermsNavigation>()
    val error = MutableLiveData<Boolean>()

    suspend fun acceptTerms(privacy: Boolean, terms: Boolean) {
        try {
            // The repository takes terms first and privacy second, the reverse of this method's
            // parameter order.
            val step = repository.acceptTerms(terms, privacy)
            // Only an INDUCTION step leads to induction; every other LoginStep goes home.
            navigation.value = if (step == LoginStep.INDUCTION) TermsNavigation.INDUCTION else TermsNavigation.HOME
        } catch (e: Exception) {
            error.value = true
        }
    }
}
