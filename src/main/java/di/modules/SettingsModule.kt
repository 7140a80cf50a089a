/*
 * A Koin module for the settings feature: a repository, singleton API instances built by the
 * factory definitions, preferences, a resource object and the view models of the settings screens.
 */
package di.modules

import app.di.network.ChangeLanguageApiFactory
import app.di.network.DeleteAccountApiFactory
import app.di.network.LogoutApiFactory
import app.di.network.SettingsApiFactory
import com.zalnerix.settings.ui.MainSettingsResource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import preferences.InductionAssistantPreferences
import settings.SettingsRepository
import settingsviewmodels.BasculeConfigViewModel
import viewmodel.DeleteAccountSettingsViewModel
import viewmodel.SettingsViewModel
import viewmodels.AssistantConfigViewModel
import viewmodels.ChangeLanguageViewModel
import viewmodels.DataAccessSettingsViewModel
import viewmodels.DataDownloadSettingsViewModel
import viewmodels.PersonalInformationViewModel

val settingsModule = module {
    // As a factory, a new repository is created for every injection.
    factory { SettingsRepository(get(), get(), get()) }

    viewModel { SettingsViewModel(get()) }

    // settings: the settings APIs, the settings screens' view models and what they need that no
    // other module registers
    single(definition = SettingsApiFactory)
    single(definition = ChangeLanguageApiFactory)
    single(definition = LogoutApiFactory)
    single(definition = DeleteAccountApiFactory)
    factory { InductionAssistantPreferences(get()) }
    factory { MainSettingsResource() }
    // viewModel keeps each instance in the requesting screen's ViewModelStore, so it survives
    // configuration changes. Arguments are resolved by type, so every needed type must be
    // registered in some loaded module.
    viewModel { ChangeLanguageViewModel(get(), get(), get()) }
    viewModel { DataAccessSettingsViewModel(get(), get()) }
    viewModel { DataDownloadSettingsViewModel(get()) }
    viewModel { DeleteAccountSettingsViewModel(get(), get(), get(), get()) }
    viewModel { PersonalInformationViewModel(get(), get()) }
    viewModel { AssistantConfigViewModel(get()) }
    viewModel { BasculeConfigViewModel(get(), get()) }
}
