package viewmodel

/** The induction form's view model, under the name the Koin modules register it by. */
typealias InductionViewModel = induction.InductionViewModel
