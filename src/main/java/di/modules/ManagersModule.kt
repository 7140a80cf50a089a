/*
 * A Koin module that builds the ads preferences, the ads manager and the ads view model, resolving
 * each argument from the container.
 */
package di.modules

import managers.AdsManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import preferences.AdsPreferences
import viewmodels.AdsViewModel

val managersModule = module {
    factory { AdsPreferences(get()) }
    factory { AdsManager(get(), get(), get(), get()) }
    viewModel { AdsViewModel(get()) }
}
