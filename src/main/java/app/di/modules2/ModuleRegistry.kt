/*
 * Registers AlarmRepository as a factory, giving a new object per injection, and AlarmViewModel,
 * whose three arguments Koin resolves by type.
 */
package app.di.modules2

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repository.AlarmRepository
import viewmodel.AlarmViewModel

object ModuleRegistry {
    val module = module {
        factory<AlarmRepository> { AlarmRepository(get(), get(), get(), get(), get()) }
        viewModel { AlarmViewModel(get(), get(), get()) }
    }
}
