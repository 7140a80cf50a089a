/*
 * Koin module creating a new QrRepository per injection and registering two view models, each
 * resolving one dependency.
 */
package app.di.modules

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repository.QrRepository
import viewmodel.QrViewModel
import viewmodel.SettingsViewModel

val RepositoryModule = module {
    factory { QrRepository(get(), get(), get()) }
    viewModel { SettingsViewModel(get()) }
    viewModel { QrViewModel(get()) }
}
