package viewmodels

/** The profile screen view model, under the name the reports module registers. */
typealias ProfileViewModel = viewmodel.ProfileViewModel
