package viewmodels

/** The diary card view model, under the name the reports module registers. */
typealias ShopDiaryViewModel = app.diary.viewmodel.ShopDiaryViewModel
