package app.di

import auth.ChangePasswordViewModel
import auth.LoginViewModel
import auth.PrivacyViewModel
import auth.RegisterViewModel
import auth.ResetPasswordViewModel
import auth.SelectCenterViewModel
import auth.SplashViewModel
import auth.TermsViewModel
import auth.VerifyEmailViewModel
import auth.WelcomeViewModel
import data.AccountRepository
import data.ApiService
import data.ApiSession
import data.SessionRepository
import data.SettingsRepository
import data.UserRepository
import preferences.DeviceIdFitPreferences
import preferences.LoginPreferences
import preferences.SelectedCenterPreferences
import preferences.SettingsPreferences
import preferences.TokenListPreferences
import services.AppService

/**
 * Registers each service, preference store and view model against its class, one definition per
 * type.
 */
object AppModuleDefinition : (vr.a_2) -> Unit {
    override fun invoke(module: vr.a_2) {
        // Every entry passes the same scope qualifier and kind flag 2, so all definitions share
        // one registration style; only the class and factory differ.
        cf.g0_2.j(sr.a_2(yr.a_2.f, ApiService::class, ApiServiceDefinition, 2), module)
        cf.g0_2.j(sr.a_2(yr.a_2.f, SettingsRepository::class, SettingsRepositoryDefinition, 2), module)
        cf.g0_2.j(sr.a_2(yr.a_2.f, ApiSession::class, ApiSessionDefinition, 2), module)
        cf.g0_2.j(sr.a_2(yr.a_2.f, SessionRepository::class, SessionRepositoryDefinition, 2), module)
        cf.g0_2.j(sr.a_2(yr.a_2.f, UserRepository::class, UserRepositoryDefinition, 2), module)
        cf.g0_2.j(sr.a_2(yr.a_2.f, AccountRepository::class, AccountRepositoryDefinition, 2), module)
        cf.g0_2.j(sr.a_2(yr.a_2.f, AppService::class, AppServiceDefinition, 2), module)
        cf.g0_2.j(sr.a_2(yr.a_2.f, LoginPreferences::class, LoginPreferencesDefinition, 2), module)
        // SettingsPreferences uses ContextServiceFactory rather than a matching Definition object,
        // so its construction depends only on the resolved Context.
        cf.g0_2.j(sr.a_2(yr.a_2.f, SettingsPreferences::class, ContextServiceFactory, 2), module)
        cf.g0_2.j(sr.a_2(yr.a_2.f, SelectedCenterPreferences::class, SelectedCenterPreferencesDefinition, 2), module)
        cf.g0_2.j(sr.a_2(yr.a_2.f, DeviceIdFitPreferences::class, DeviceIdFitPreferencesDefinition, 2), module)
        cf.g0_2.j(sr.a_2(yr.a_2.f, TokenListPreferences::class, TokenListPreferencesDefinition, 2), module)
        // View models are registered in the same module and with the same flag as the repositories
        // they use.
        cf.g0_2.j(sr.a_2(yr.a_2.f, LoginViewModel::class, LoginViewModelDefinition, 2), module)
        cf.g0_2.j(sr.a_2(yr.a_2.f, ResetPasswordViewModel::class, ResetPasswordViewModelDefinition, 2), module)
        cf.g0_2.j(sr.a_2(yr.a_2.f, SplashViewModel::class, SplashViewModelDefinition, 2), module)
        cf.g0_2.j(sr.a_2(yr.a_2.f, SelectCenterViewModel::class, SelectCenterViewModelDefinition, 2), module)
        cf.g0_2.j(sr.a_2(yr.a_2.f, ChangePasswordViewModel::class, ChangePasswordViewModelDefinition, 2), module)
        cf.g0_2.j(sr.a_2(yr.a_2.f, RegisterViewModel::class, RegisterViewModelDefinition, 2), module)
        cf.g0_2.j(sr.a_2(yr.a_2.f, TermsViewModel::class, TermsViewModelDefinition, 2), module)
        cf.g0_2.j(sr.a_2(yr.a_2.f, VerifyEmailViewModel::class, VerifyEmailViewModelDefinition, 2), module)
        cf.g0_2.j(sr.a_2(yr.a_2.f, PrivacyViewModel::class, PrivacyViewModelDefinition, 2), module)
        cf.g0_2.j(sr.a_2(yr.a_2.f, WelcomeViewModel::class, WelcomeViewModelDefinition, 2), module)
    }
}
