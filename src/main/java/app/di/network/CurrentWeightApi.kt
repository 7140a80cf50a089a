package app.di.network

/** The diary weight card feed, under the name its Koin factory uses. */
typealias CurrentWeightApi = home.api.CurrentWeightApi
