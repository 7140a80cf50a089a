/*
 * Defines Koin modules that group, by feature, the repositories, preference helpers and view
 * models. Each get() is filled when the definition is resolved, using whichever definition in the
 * started Koin graph matches that constructor parameter's type, so a module can rely on
 * definitions in other modules and they must be loaded together. Every non-view-model definition
 * here is a factory, so each injection builds a fresh instance, while the androidx viewModel DSL
 * ties view models to their owner's lifecycle.
 */
package app.di.modules2

import app.health.HealthManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import preferences.BasculeConfigPreferences
import preferences.VersionPreferences
import repository.ScheduleRepository
import repository.SettingsStore
import repository.StorageRepository
import repository.SyncRepository
import repository.TimerRepository
import user.NotificationRepository
import user.ProfileRepository
import viewmodel.HealthViewModel
import viewmodel.MainSettingsViewModel
import viewmodel.NotificationNoticesViewModel
import viewmodel.NotificationViewModel
import viewmodel.ProfileViewModel
import viewmodel.ScheduleViewModel
import viewmodel.SyncViewModel
import viewmodel.TimerViewModel

object AppModules {
    val storageModule = module {
        // As a factory, each consumer gets its own VersionPreferences object, so state held only
        // in the instance is not shared between consumers.
        factory { VersionPreferences(get()) }
        factory {
            // All seven arguments are matched by parameter type against the loaded graph, and a
            // type with no definition fails only at injection time, not at compile time.
            StorageRepository(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
        viewModel {
            // The view model is created once per owning screen and kept across its recreation, so
            // its four dependencies are resolved only when it is first built.
            MainSettingsViewModel(
                get(),
                get(),
                get(),
                get()
            )
        }
    }

    val settingsModule = module {
        factory {
            SettingsStore(
                get(),
                get(),
                get(),
                get()
            )
        }
        viewModel { NotificationNoticesViewModel(get(), get(), get()) }
    }

    val scheduleModule = module {
        factory {
            ScheduleRepository(
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
        viewModel { ScheduleViewModel(get()) }
    }

    val timerModule = module {
        factory {
            TimerRepository(
                get(),
                get(),
                get()
            )
        }
        viewModel { TimerViewModel(get()) }
    }

    val profileModule = module {
        factory {
            ProfileRepository(
                get(),
                get()
            )
        }
        viewModel {
            ProfileViewModel(
                get()
            )
        }
    }

    val syncModule = module {
        factory {
            // Because this is a factory, two consumers of SyncRepository each receive their own
            // object rather than a shared one.
            SyncRepository(
                get(),
                get(),
                get(),
                get()
            )
        }
        viewModel {
            SyncViewModel(
                get(),
                get(),
                get()
            )
        }
    }

    val alarmModule = module {
        // Declared as a factory, so HealthManager or any other definition that asks for it gets a
        // fresh instance on every resolution.
        factory { BasculeConfigPreferences(get()) }
        factory {
            HealthManager(
                get(),
                get(),
                get()
            )
        }
        viewModel {
            HealthViewModel(
                get(),
                get()
            )
        }
    }

    val notificationModule = module {
        factory {
            NotificationRepository(
                get(),
                get(),
                get()
            )
        }
        viewModel {
            NotificationViewModel(
                get(),
                get()
            )
        }
    }
}
