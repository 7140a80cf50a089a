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
import api.ShopApi
import app.shop.paging.ShopPagingRepository
import preferences.SettingsPreferences
import shopviewmodel.CategoriesViewModel
import shopviewmodels.MainShopViewModel
import shopviewmodels.ShopProductViewModel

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
    // shop
    single { get<Retrofit>().create(ShopApi::class.java) }
    factory { ShopPagingRepository(context = get(), shopApi = get()) }
    factory { SettingsPreferences(androidContext()) }
    viewModel { MainShopViewModel(get(), get()) }
    viewModel { CategoriesViewModel(get(), get()) }
    viewModel { ShopProductViewModel(get(), get()) }
}
