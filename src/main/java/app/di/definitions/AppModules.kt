package app.di.definitions

import app.di.network.InductionAssistantApiProvider
import induction.InductionAssistantApi
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import repository.InductionAssistantRepository
import repository.InductionQuestionnaireRepository
import repository.TrainingRepository
import viewmodel.ExerciseViewModel
import viewmodel.InductionAssistantViewModel
import viewmodel.InductionViewModel
import viewmodel.TrainingViewModel

object AppModules {

    val appModule = module {
        // Repositories are registered as factories, so every injection point gets a new instance.
        factory<InductionQuestionnaireRepository>(definition = ContextServiceDefinition())
        factory<TrainingRepository>(definition = ContextAndServicesDefinition())
        // View models are scoped to their owner's lifecycle and survive configuration changes.
        viewModel<InductionViewModel>(definition = CalendarViewModelDefinition())
        viewModel<TrainingViewModel>(definition = ViewModelDefinition())
        viewModel<ExerciseViewModel>(definition = ExerciseViewModelDefinition())
        // booking: the induction assistant and its booking detail
        single<InductionAssistantApi>(definition = InductionAssistantApiProvider)
        factory { InductionAssistantRepository(androidContext(), get()) }
        viewModel { InductionAssistantViewModel(get(), get()) }
    }
}
