/*
 * Registers API access, repositories, preference stores and screen view models in a Koin module.
 * Each type is bound to its own definition object rather than an inline lambda. Because every
 * binding is a factory, Koin runs the matching definition on each request and returns a new
 * instance. No instance is shared between two injections made through this module. Definitions run
 * only when an instance is requested, so the order of registration does not decide the order of
 * construction.
 */
package app.di

import loginviewmodel.CreateNewPasswordViewModel as ChangePasswordViewModel
import app.login.viewmodel.LoginViewModel
import auth.PrivacyViewModel
import auth.RegisterViewModel
import viewmodel.ResetPasswordViewModel
import viewmodel.SelectorCenterViewModel as SelectCenterViewModel
import viewmodel.LaunchViewModel as SplashViewModel
import terms.TermsConditionsViewModel as TermsViewModel
import app.login.viewmodel.VerifyEmailViewModel
import auth.WelcomeViewModel
import data.AccountRepository
import data.ApiService
import repository.ApiSession
import data.SessionRepository
import settings.SettingsRepository
import data.UserRepository
import org.koin.core.module.Module
import preferences.DeviceIdFitPreferences
import preferences.LoginPreferences
import preferences.SelectedCenterPreferences
import preferences.SettingsPreferences
import preferences.TokenListPreferences
import services.AppService

/**
 * Implementing (Module) -> Unit lets this object be passed directly as the moduleDeclaration of
 * module(); invoke is then called with the module being built.
 */
object AppModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Every entry is a factory in the root scope, so all definitions share one registration
        // style; only the class and factory differ.
        module.factory<ApiService>(definition = ApiServiceDefinition)
        module.factory<SettingsRepository>(definition = SettingsRepositoryDefinition)
        module.factory<ApiSession>(definition = ApiSessionDefinition)
        module.factory<SessionRepository>(definition = SessionRepositoryDefinition)
        module.factory<UserRepository>(definition = UserRepositoryDefinition)
        module.factory<AccountRepository>(definition = AccountRepositoryDefinition)
        module.factory<AppService>(definition = AppServiceDefinition)
        module.factory<LoginPreferences>(definition = LoginPreferencesDefinition)
        // SettingsPreferences is the one binding here whose definition is ContextServiceFactory
        // rather than a like-named Definition object. It resolves an Android Context from the
        // scope on each request.
        module.factory<SettingsPreferences>(definition = ContextServiceFactory)
        module.factory<SelectedCenterPreferences>(definition = SelectedCenterPreferencesDefinition)
        module.factory<DeviceIdFitPreferences>(definition = DeviceIdFitPreferencesDefinition)
        module.factory<TokenListPreferences>(definition = TokenListPreferencesDefinition)
        // View models are registered in the same module and as factories, like the repositories
        // they use.
        module.factory<LoginViewModel>(definition = LoginViewModelDefinition)
        module.factory<ResetPasswordViewModel>(definition = ResetPasswordViewModelDefinition)
        // SplashViewModel, SelectCenterViewModel, ChangePasswordViewModel and TermsViewModel are
        // import aliases. The registered type is the aliased class, so injecting by either name
        // resolves the same definition.
        module.factory<SplashViewModel>(definition = SplashViewModelDefinition)
        module.factory<SelectCenterViewModel>(definition = SelectCenterViewModelDefinition)
        module.factory<ChangePasswordViewModel>(definition = ChangePasswordViewModelDefinition)
        module.factory<RegisterViewModel>(definition = RegisterViewModelDefinition)
        module.factory<TermsViewModel>(definition = TermsViewModelDefinition)
        module.factory<VerifyEmailViewModel>(definition = VerifyEmailViewModelDefinition)
        module.factory<PrivacyViewModel>(definition = PrivacyViewModelDefinition)
        module.factory<WelcomeViewModel>(definition = WelcomeViewModelDefinition)
    }
}
