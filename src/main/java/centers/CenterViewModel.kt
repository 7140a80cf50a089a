package centers

/** The diary diet card view model, under the name the reports module registers. */
typealias CenterViewModel = app.diet.viewmodel.CenterViewModel
