/*
 * Declares the Koin module that wires the app's repositories, API clients and view models so
 * screens can obtain them by type. Repositories and preferences are factories, so each injection
 * gets a fresh instance, while the API providers are singletons shared by everyone who asks for
 * them. Each get() is resolved by the constructor parameter's type when the object is built. Every
 * requested type therefore needs a definition in a loaded module, or Koin fails at first creation
 * rather than at startup.
 */
package app.di.definitions

import app.di.network.InductionAssistantApiProvider
import induction.InductionAssistantApi
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.di.network.AddOrReplaceApiProvider
import app.di.network.EditSeriesApiProvider
import app.di.network.HistoricalSessionsApiProvider
import app.di.network.TrainingApiFactory
import en.AddOrReplaceViewModel
import en.HistoricalSessionsViewModel
import en.SessionsViewModel
import en.WorkoutDetailsViewModel
import exercisedetail.AddOrReplaceExerciseDetailViewModel
import preferences.InfoMessagePreferences
import repository.AddOrReplaceRepository
import repository.InductionAssistantRepository
import repository.InductionQuestionnaireRepository
import repository.TrainingRepository
import viewmodel.ExerciseViewModel
import viewmodel.InductionAssistantViewModel
import viewmodel.InductionViewModel
import viewmodel.TrainingViewModel

object AppModules {

    val appModule = module {
        // The definition objects are invoked here to produce the creation lambda, and its
        // constructor arguments are resolved only when that lambda runs.
        factory<InductionQuestionnaireRepository>(definition = ContextServiceDefinition())
        factory<TrainingRepository>(definition = ContextAndServicesDefinition())
        viewModel<InductionViewModel>(definition = CalendarViewModelDefinition())
        viewModel<TrainingViewModel>(definition = ViewModelDefinition())
        viewModel<ExerciseViewModel>(definition = ExerciseViewModelDefinition())
        // training: the APIs, repositories and view models of the sessions, series editor, history
        // and add-or-replace screens
        single(definition = TrainingApiFactory)
        single(definition = EditSeriesApiProvider)
        single(definition = HistoricalSessionsApiProvider)
        single(definition = AddOrReplaceApiProvider)
        factory { InfoMessagePreferences(get()) }
        factory { AddOrReplaceRepository(get(), get()) }
        viewModel { SessionsViewModel(get(), get(), get()) }
        viewModel { WorkoutDetailsViewModel(get(), get()) }
        viewModel { HistoricalSessionsViewModel(get(), get()) }
        viewModel { AddOrReplaceViewModel(get()) }
        viewModel { AddOrReplaceExerciseDetailViewModel(get()) }
        // booking: the induction assistant and its booking detail
        single<InductionAssistantApi>(definition = InductionAssistantApiProvider)
        // androidContext() works only if an Android context was registered when Koin was started.
        factory { InductionAssistantRepository(androidContext(), get()) }
        viewModel { InductionAssistantViewModel(get(), get()) }
    }
}
