/*
 * A Koin module for the four home repositories and the report, assistant, center, weight, plan,
 * shop, diary and chat view models. Each resolves its arguments by type with get().
 */
package di.modules

import centers.CenterViewModel
import home.AssistantProgressRepository
import home.CurrentWeightRepository
import home.DiaryActivityRepository
import home.WorkoutResumeRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import viewmodels.ChatViewModel
import viewmodels.LastWeightViewModel
import viewmodels.ProfileViewModel
import viewmodels.ReportsViewModel
import viewmodels.ShopDiaryViewModel
import viewmodels.ShopViewModel
import viewmodels.TrainingPlanViewModel
import viewmodels.YourAssistantViewModel

val reportsModule = module {
    factory { AssistantProgressRepository(get(), get(), get()) }
    factory { DiaryActivityRepository(get(), get(), get()) }
    factory { WorkoutResumeRepository(get(), get(), get()) }
    factory { CurrentWeightRepository(get(), get(), get()) }

    // These are plain factories, so every injection gets a new instance that is not kept in a
    // ViewModelStore; only ProfileViewModel below is scoped with viewModel.
    factory { ReportsViewModel() }
    factory { YourAssistantViewModel(get(), get(), get()) }
    factory { CenterViewModel(get(), get()) }
    factory { LastWeightViewModel(get()) }
    factory { TrainingPlanViewModel(get(), get()) }
    factory { ShopDiaryViewModel(get()) }
    factory { ChatViewModel(get()) }
    factory { ShopViewModel(get()) }
    viewModel { ProfileViewModel(get()) }
}
