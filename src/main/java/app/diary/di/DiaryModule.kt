/*
 * Declares the diary feature's Koin module: the repository as a plain factory, so each lookup
 * builds a new instance, and fourteen view models through Koin's viewModel definition, each built
 * by its own factory object.
 */
package app.diary.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val diaryModule = module {
    // Registration order does not matter, because Koin resolves each dependency only when a
    // definition is requested.
    factory(definition = DiaryRepositoryFactory)
    viewModel(definition = DiaryHeaderViewModelFactory)
    viewModel(definition = DiaryCalendarViewModelFactory)
    viewModel(definition = DiaryGoalsViewModelFactory)
    viewModel(definition = DiaryProgressViewModelFactory)
    viewModel(definition = DiaryRecordViewModelFactory)
    viewModel(definition = DiaryFilterViewModelFactory)
    viewModel(definition = DiaryHistoryViewModelFactory)
    viewModel(definition = DiarySettingsViewModelFactory)
    viewModel(definition = DiarySummaryViewModelFactory)
    viewModel(definition = DiaryViewModelFactory)
    viewModel(definition = DiaryTrainingViewModelFactory)
    viewModel(definition = DiaryDayViewModelFactory)
    viewModel(definition = DiaryNotesViewModelFactory)
    viewModel(definition = DiaryStatsViewModelFactory)
}
