/*
 * Declares the Koin bindings for the self-training screens. A paging repository is built on each
 * request. Four view models each get a settings repository and that paging repository from the
 * container. One API instance is shared, and an ObsaLinRepository is built on each request with
 * the Android context.
 */
package app.obsalin.di

import app.di.network.ObsaLinApiFactory
import app.shop.paging.ShopPagingRepository
import obsalin.ObsaLinRepository
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import viewmodels.ObjectiveViewModel
import viewmodels.PlanViewModel
import viewmodels.SelfTrainingViewModel
import viewmodels.TemplateViewModel

val module = module {
        // factory builds a new ShopPagingRepository on every get(), so each of the four view
        // models below receives its own instance rather than a shared one.
        factory {
            ShopPagingRepository(context = get(), shopApi = get())
        }

        viewModel {
            PlanViewModel(settingsRepository = get(), shopPagingRepository = get())
        }

        viewModel {
            TemplateViewModel(settingsRepository = get(), shopPagingRepository = get())
        }

        viewModel {
            ObjectiveViewModel(settingsRepository = get(), shopPagingRepository = get())
        }

        viewModel {
            SelfTrainingViewModel(settingsRepository = get(), shopPagingRepository = get())
        }

        // The self-training API and repository the four view models reach by Koin.
        single(definition = ObsaLinApiFactory)

        factory {
            // androidContext() only resolves when Koin was started with an Android context;
            // without one this factory fails when it runs.
            ObsaLinRepository(androidContext(), get())
        }
    }
