package app.di.network

/** The diary assistant card feed, under the name its Koin factory uses. */
typealias AssistantProgressDataApi = home.api.AssistantProgressApi
