package viewmodels

/** The shop card of the diary, under the second name the reports module registers. */
typealias ShopViewModel = app.diary.viewmodel.ShopDiaryViewModel
