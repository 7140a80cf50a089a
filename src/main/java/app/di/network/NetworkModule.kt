package app.di.network

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.proyecto.sportcentinela.R
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import preferences.LoginPreferences
import preferences.SelectedCenterPreferences
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import viewmodel.ChatViewModel
import viewmodel.ExternalActivityViewModel
import viewmodel.LaunchViewModel

/** The HTTP client, Retrofit and every API that app/di/network builds, with the launch's view models. */
val networkModule = module {
    factory { LoginPreferences(androidContext()) }
    factory { SelectedCenterPreferences(androidContext()) }
    single(definition = LoggingInterceptorFactory)
    single(definition = RepositoryFactory)
    single(definition = HttpClientProvider)
    single {
        Retrofit.Builder()
            .baseUrl(androidContext().getString(R.string.url_base_members))
            .client(get())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }
    single(definition = ValidateAccessApiFactory)
    factory { LaunchViewModel(get(), get()) }
    viewModel { ChatViewModel() }
    // booking: the timetable, waiting list, external activity and induction booking APIs (as their
    // *ApiFactory objects build them; those join this module once README lets them into the build)
    single { get<Retrofit>().create(BookActivityApi::class.java) }
    single { get<Retrofit>().create(DeleteBookingApi::class.java) }
    single { get<Retrofit>().create(WaitingListApi::class.java) }
    single { get<Retrofit>().create(GetSheduleTaskApi::class.java) }
    viewModel { ExternalActivityViewModel(androidContext(), get()) }
}
