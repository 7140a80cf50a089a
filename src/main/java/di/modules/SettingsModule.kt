package di.modules

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import settings.SettingsRepository
import viewmodels.SettingsViewModel

/**
 * SettingsRepository is a factory, so each SettingsViewModel gets its own repository instance.
 */
val settingsModule = module {
    factory { SettingsRepository(get(), get(), get()) }

    viewModel { SettingsViewModel(get()) }
}
