package viewmodels

/** The diary card view model, under the name the reports module registers. */
typealias TrainingPlanViewModel = app.diary.viewmodel.TrainingPlanViewModel
