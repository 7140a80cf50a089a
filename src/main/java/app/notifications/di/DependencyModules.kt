/*
 * The Koin module for notifications. A factory returns a new NotificationsHistoryRepository on
 * each lookup, and each of the two view models is built by its own provider object.
 */
package app.notifications.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

import viewmodel.ContextAwareViewModel

import viewmodel.NotificationsListViewModel

import notifications.NotificationsHistoryRepository

val module: Module = module {

    // Repository
    factory<NotificationsHistoryRepository>(definition = NotificationsRepositoryProvider)

    // ViewModels
    viewModel<ContextAwareViewModel>(definition = ContextViewModelProvider)
    viewModel<NotificationsListViewModel>(definition = NotificationsViewModelProvider)
}
