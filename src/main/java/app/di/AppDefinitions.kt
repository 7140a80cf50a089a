/*
 * Koin definitions written as singleton function objects: each implements (Scope,
 * ParametersHolder) -> T, so a module can pass it as the definition argument instead of a lambda.
 * Each invoke builds its class directly. Every scope.get() resolves one constructor argument by
 * the type at that position, so each such type must be registered in the same Koin graph, or the
 * first request for the object fails. None of them reads params. Whether a result is shared or
 * rebuilt depends on whether a module registers the object as single or factory, not on the object
 * itself.
 */
package app.di

import app.di.network.CentersApi
import app.di.network.ResetPasswordApi
import app.di.network.TemporaryPasswordApi
import app.login.viewmodel.LoginViewModel
import app.login.viewmodel.VerifyEmailViewModel
import android.content.Context
import auth.PrivacyViewModel
import auth.WelcomeViewModel
import data.AccountRepository
import data.ApiService
import data.SessionRepository
import data.UserRepository
import loginviewmodel.CreateNewPasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import preferences.DeviceIdFitPreferences
import preferences.LoginPreferences
import preferences.SelectedCenterPreferences
import preferences.TokenListPreferences
import auth.RegisterViewModel
import repository.ApiSession
import retrofit2.Retrofit
import services.AppService
import terms.TermsConditionsViewModel
import viewmodel.LaunchViewModel
import viewmodel.ResetPasswordViewModel
import viewmodel.SelectorCenterViewModel

// The definitions AppModuleDefinition registers, each building its class from the scope.

object ApiServiceDefinition : (Scope, ParametersHolder) -> ApiService {
    /**
     * create() turns the ApiService interface into a Retrofit proxy built from the scope's
     * Retrofit, so that Retrofit's base URL, client and converters apply to every call.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ApiService = scope.get<Retrofit>().create(ApiService::class.java)
}

object ApiSessionDefinition : (Scope, ParametersHolder) -> ApiSession {
    /**
     * Both arguments are resolved by the types of ApiSession's first and second constructor
     * parameters.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = ApiSession(scope.get(), scope.get())
}

object SessionRepositoryDefinition : (Scope, ParametersHolder) -> SessionRepository {
    override fun invoke(scope: Scope, params: ParametersHolder) = SessionRepository()
}

object UserRepositoryDefinition : (Scope, ParametersHolder) -> UserRepository {
    override fun invoke(scope: Scope, params: ParametersHolder) = UserRepository(scope.get())
}

object AccountRepositoryDefinition : (Scope, ParametersHolder) -> AccountRepository {
    /**
     * Arguments are positional. The first two and the last three come from the scope. The three
     * API proxies in the middle are created here from the scope's Retrofit on every invoke rather
     * than fetched as registered singles, so reordering AccountRepository's constructor means
     * reordering this list.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = AccountRepository(
        scope.get(), scope.get(), scope.get<Retrofit>().create(CentersApi::class.java),
        scope.get<Retrofit>().create(ResetPasswordApi::class.java), scope.get<Retrofit>().create(TemporaryPasswordApi::class.java),
        scope.get(), scope.get(), scope.get()
    )
}

object AppServiceDefinition : (Scope, ParametersHolder) -> AppService {
    override fun invoke(scope: Scope, params: ParametersHolder) = AppService()
}

object LoginPreferencesDefinition : (Scope, ParametersHolder) -> LoginPreferences {
    /**
     * scope.get<Context>() needs a Context in the graph, which Koin's androidContext setup
     * registers; the other three preference definitions below depend on it the same way.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = LoginPreferences(scope.get<Context>())
}

object SelectedCenterPreferencesDefinition : (Scope, ParametersHolder) -> SelectedCenterPreferences {
    override fun invoke(scope: Scope, params: ParametersHolder) = SelectedCenterPreferences(scope.get<Context>())
}

object DeviceIdFitPreferencesDefinition : (Scope, ParametersHolder) -> DeviceIdFitPreferences {
    override fun invoke(scope: Scope, params: ParametersHolder) = DeviceIdFitPreferences(scope.get<Context>())
}

object TokenListPreferencesDefinition : (Scope, ParametersHolder) -> TokenListPreferences {
    override fun invoke(scope: Scope, params: ParametersHolder) = TokenListPreferences(scope.get<Context>())
}

object LoginViewModelDefinition : (Scope, ParametersHolder) -> LoginViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = LoginViewModel(scope.get())
}

object ResetPasswordViewModelDefinition : (Scope, ParametersHolder) -> ResetPasswordViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = ResetPasswordViewModel(scope.get())
}

/**
 * The object is SplashViewModelDefinition, but Koin keys what it returns by LaunchViewModel.
 */
object SplashViewModelDefinition : (Scope, ParametersHolder) -> LaunchViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = LaunchViewModel(scope.get(), scope.get())
}

object SelectCenterViewModelDefinition : (Scope, ParametersHolder) -> SelectorCenterViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = SelectorCenterViewModel(scope.get(), scope.get())
}

/**
 * Returns CreateNewPasswordViewModel, which is the type Koin resolves it by.
 */
object ChangePasswordViewModelDefinition : (Scope, ParametersHolder) -> CreateNewPasswordViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = CreateNewPasswordViewModel(scope.get())
}

object RegisterViewModelDefinition : (Scope, ParametersHolder) -> RegisterViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = RegisterViewModel(scope.get())
}

object TermsViewModelDefinition : (Scope, ParametersHolder) -> TermsConditionsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = TermsConditionsViewModel(scope.get())
}

object VerifyEmailViewModelDefinition : (Scope, ParametersHolder) -> VerifyEmailViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = VerifyEmailViewModel(scope.get())
}

object PrivacyViewModelDefinition : (Scope, ParametersHolder) -> PrivacyViewModel {
    /**
     * No dependencies, so each invoke returns a new PrivacyViewModel, as
     * WelcomeViewModelDefinition does below.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = PrivacyViewModel()
}

object WelcomeViewModelDefinition : (Scope, ParametersHolder) -> WelcomeViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = WelcomeViewModel()
}
