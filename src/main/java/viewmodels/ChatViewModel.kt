package viewmodels

/** The diary card view model, under the name the reports module registers. */
typealias ChatViewModel = app.diary.viewmodel.ChatViewModel
