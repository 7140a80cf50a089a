package viewmodels

/** The diary card view model, under the name the reports module registers. */
typealias LastWeightViewModel = app.diary.viewmodel.LastWeightViewModel
