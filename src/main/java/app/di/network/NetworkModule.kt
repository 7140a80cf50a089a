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
import viewmodel.LaunchViewModel
// profile (issue 9)
import api.HealthApi
import api.ProfileApi
import api.SyncHealthApi
import app.health.HealthManager
import app.health.SyncDataFitRepository
import app.profile.viewmodel.ProgressViewModel
import healthtest.HealthTestRepository
import org.koin.android.ext.koin.androidApplication
import preferences.DeviceIdFitPreferences
import repository.LoginRepository
import telvelin.ParQViewModel
import googlefit.GoogleFitViewModel
import com.zalnerix.healthtest.viewmodel.HealthTestViewModel
import com.zalnerix.health.viewmodel.WeighViewModel
import user.ProfileRepository
import viewmodel.EditPhotoViewModel
import viewmodel.ManualRegisterWeightViewModel
import viewmodel.ProfileViewModel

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

    // profile (issue 9): the member's profile, progress and health
    single { get<Retrofit>().create(ProfileApi::class.java) }
    single { get<Retrofit>().create(HealthApi::class.java) }
    single { get<Retrofit>().create(SyncHealthApi::class.java) }
    factory { ProfileRepository(androidContext(), get()) }
    factory { LoginRepository(get()) }
    factory { DeviceIdFitPreferences(androidContext()) }
    factory { HealthManager(androidContext(), get(), get()) }
    factory { HealthTestRepository(androidContext(), get()) }
    factory { SyncDataFitRepository(androidContext(), get(), get(), get()) }
    viewModel { ProfileViewModel(get()) }
    viewModel { EditPhotoViewModel(get()) }
    viewModel { ManualRegisterWeightViewModel(get(), get()) }
    viewModel { ProgressViewModel(androidApplication(), get(), get(), get(), get()) }
    viewModel { ParQViewModel(get(), get()) }
    viewModel { params -> GoogleFitViewModel(params.get()) }
    viewModel { HealthTestViewModel(get(), get(), get(), get()) }
    viewModel { WeighViewModel() }
}
