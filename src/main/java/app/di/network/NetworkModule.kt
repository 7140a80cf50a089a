/*
 * Declares one Koin module that builds the whole network graph. It holds the preference wrappers,
 * the OkHttp client, a single Retrofit on the members base URL, one proxy per API interface, and
 * the repositories and view models that use them. Definitions are lazy, so their order inside the
 * block does not matter. get() resolves each argument by the parameter type it fills, and a
 * missing type only fails when that object is first requested. Single entries are built once per
 * Koin container, factory entries on every request. Every API proxy shares the one Retrofit, and
 * with it the same client, converters and base URL.
 */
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
import app.viewmodel.DuplicateAccountViewModel
import app.login.viewmodel.LoginViewModel
import auth.RegisterViewModel
import terms.TermsConditionsViewModel
import app.login.viewmodel.VerifyEmailViewModel
import data.AccountRepository
import data.ApiService
import loginviewmodel.AccountSelectorViewModel
import loginviewmodel.CreateNewPasswordViewModel
import preferences.TokenListPreferences
import viewmodel.ResetPasswordViewModel
import viewmodel.SelectorCenterViewModel
// center
import centermodel.MainCenterViewModel
import centermodel.TokenState
import centerstate.CenterViewModel
import com.zalnerix.center.data.CenterApi
import com.zalnerix.center.data.CenterRepository
import preferences.CenterLocalPreferences
import preferences.ChatLocalPreferences
import viewmodel.ReadQrViewModel
import viewmodel.ShowQrViewModel
// profile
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
import dalvotix.DalvoTixApi
import dalvotix.DalvoTixRepository
import dalvotix.DalvoTixViewModel
import calendar.CalendarApi
import calendar.CalendarRepository
import calendar.CalendarSettings
import calendar.CalendarViewModel
// diary: the diary home's feeds and cards, polls, questionnaires and the induction form
import diarydata.DiaryApi
import preferences.InductionAssistantPreferences
import diarydata.DiaryRepository
import home.api.DiaryActivityApi
import home.api.WorkoutResumeApi
import induction.InductionAssistantApi
import poll.PollsApi
import poll.PollsRepository
import poll.PollsViewModel
import questionnaire.InductionQuestionnaireApi
import questionnairestate.QuestionnaireViewModel
import repository.InductionAssistantRepository
import repository.InductionQuestionnaireRepository
import settings.SettingsRepository
import viewmodel.InductionViewModel
import data.UserRepository
import viewmodel.InductionAssistantViewModel
import yourdiary.ListenerDefaults
import api.ShopApi
import app.shop.paging.ShopPagingRepository
import preferences.SettingsPreferences
import shopviewmodel.CategoriesViewModel
import shopviewmodels.MainShopViewModel
import shopviewmodels.ShopProductViewModel
// chat
import app.chat.staff.StaffTaskViewModel
import chat.data.ChatApi
import chat.data.ChatRepository
import videocall.GroupCallViewModel
import videocall.ScheduledVideoCallViewModel
import viewmodel.ChatOnlyViewModel
import viewmodel.VideoCallViewModel
// wallet
import app.api.WalletApi
import app.wallet.WalletRepository
import diet.DietRepository
import diet.DietViewModel
import loyalty.LoyaltyApi
import loyalty.LoyaltyRepository
import repository.ApiSession
import repository.ExternalAppRepository
import ui.loyalty2.ExternalAppsViewModel
import ui.loyalty2.LoyaltyComposeViewModel
import ui.loyalty2.PlansCreditsComposeViewModel
import ui.loyalty2.PlansCreditsViewModel
import ui.loyalty2.UserDisplayViewModel
import viewmodel.LoyaltyViewModel

/** The HTTP client, Retrofit and every API that app/di/network builds, with the launch's view models. */
val networkModule = module {
    // These are factories, so every injection gets a fresh wrapper over androidContext(), and no
    // instance is shared between consumers.
    factory { LoginPreferences(androidContext()) }
    factory { SelectedCenterPreferences(androidContext()) }
    // These pass definition objects instead of lambdas, with the same (Scope, ParametersHolder) ->
    // T shape as the ones in app.di. Each is built once, on first request.
    single(definition = LoggingInterceptorFactory)
    single(definition = RepositoryFactory)
    single(definition = HttpClientProvider)
    single {
        // This is the one Retrofit that every create() below uses. Retrofit rejects a base URL
        // that does not end in '/'. Each interface's @Url argument is resolved against this base:
        // a relative path lands under it, while an absolute URL replaces it. client(get()) needs
        // an OkHttpClient in the graph. The coroutine adapter lets interfaces return Deferred, and
        // Gson converts every body.
        Retrofit.Builder()
            .baseUrl(androidContext().getString(R.string.url_base_members))
            .client(get())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }
    single(definition = ValidateAccessApiFactory)
    single(definition = CheckProPermissionApiFactory)
    // Registered as a factory, so each get() builds a new LaunchViewModel.
    factory { LaunchViewModel(get(), get()) }
    // The third constructor argument is optional. params.getOrNull() gives null when the caller
    // passes no parameter, and otherwise the supplied parameter matching that argument's type.
    viewModel { params -> ChatViewModel(get(), get(), params.getOrNull()) }

    // signin: sign-in and sign-up
    factory { TokenListPreferences(androidContext()) }
    // Each API is a single, so create() builds the proxy once and every repository shares it.
    single { get<Retrofit>().create(ApiService::class.java) }
    single { get<Retrofit>().create(CentersApi::class.java) }
    single { get<Retrofit>().create(ResetPasswordApi::class.java) }
    single { get<Retrofit>().create(TemporaryPasswordApi::class.java) }
    // Eight arguments are resolved by position. The three APIs above arrive as the shared singles,
    // while the repository itself is rebuilt on every injection.
    factory { AccountRepository(androidContext(), get(), get(), get(), get(), get(), get(), get()) }
    // When fetched through Koin's viewModel helpers, the screen's ViewModelStore keeps the first
    // instance across configuration changes, and Koin is not asked again until that store is
    // cleared.
    viewModel { SelectorCenterViewModel(get(), get()) }
    viewModel { LoginViewModel(get()) }
    viewModel { ResetPasswordViewModel(get()) }
    viewModel { CreateNewPasswordViewModel(get()) }
    viewModel { AccountSelectorViewModel(get()) }
    viewModel { DuplicateAccountViewModel(get()) }
    viewModel { VerifyEmailViewModel(get()) }
    viewModel { TermsConditionsViewModel(get()) }
    viewModel { RegisterViewModel(get()) }
    // center: the center home, its QR screens, the notifications' API and the push receiver's preferences
    factory { CenterLocalPreferences(androidContext()) }
    factory { ChatLocalPreferences(androidContext()) }
    factory { TokenState(androidContext()) }
    single { get<Retrofit>().create(CenterApi::class.java) }
    // A single that holds a context, so one repository lives for the whole Koin container and
    // every consumer sees the same instance.
    single { CenterRepository(androidContext(), get()) }
    single(definition = NotificationsHistoryApiProvider)
    single(definition = ContactDetailsApiProvider)
    viewModel { MainCenterViewModel(get(), get(), get(), get()) }
    viewModel { CenterViewModel(get()) }
    viewModel { ShowQrViewModel(get()) }
    viewModel { ReadQrViewModel(get()) }
    // booking: the timetable, waiting list, external activity and induction booking APIs (as their
    // *ApiFactory objects build them; those join this module once README lets them into the build)
    single { get<Retrofit>().create(BookActivityApi::class.java) }
    single { get<Retrofit>().create(DeleteBookingApi::class.java) }
    single { get<Retrofit>().create(WaitingListApi::class.java) }
    single { get<Retrofit>().create(GetSheduleTaskApi::class.java) }
    single(definition = ReservationHistoryApiFactory)
    // androidContext() is the context handed to Koin at startup, not the screen's own.
    viewModel { ExternalActivityViewModel(androidContext(), get()) }

    // profile: the member's profile, progress and health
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
    // androidApplication() requires Koin to have been started with an Application context;
    // otherwise this definition throws when a screen asks for it.
    viewModel { ProgressViewModel(androidApplication(), get(), get(), get(), get(), get()) }
    viewModel { ParQViewModel(get(), get()) }
    // params.get() is required, so asking for this view model without a parameter fails instead of
    // yielding null.
    viewModel { params -> GoogleFitViewModel(params.get()) }
    viewModel { HealthTestViewModel(get(), get(), get(), get()) }
    viewModel { WeighViewModel() }
    // calendar: the tab, the activity logs, self-training's settings and virtual classes
    single { get<Retrofit>().create(CalendarApi::class.java) }
    factory { CalendarRepository(androidContext(), get()) }
    factory { CalendarSettings(get()) }
    viewModel { CalendarViewModel(get(), get()) }
    // Fully qualified because auth.RegisterViewModel, imported above, has the same simple name.
    // This one takes its first argument from the caller's parameters.
    viewModel { params -> registration.RegisterViewModel(params.get(), get()) }
    single { get<Retrofit>().create(DalvoTixApi::class.java) }
    factory { DalvoTixRepository(androidContext(), get()) }
    viewModel { DalvoTixViewModel(get()) }
    // shop
    single { get<Retrofit>().create(ShopApi::class.java) }
    // context = get() resolves the Context type from the graph rather than calling
    // androidContext().
    factory { ShopPagingRepository(context = get(), shopApi = get()) }
    factory { SettingsPreferences(androidContext()) }
    viewModel { MainShopViewModel(get(), get()) }
    viewModel { CategoriesViewModel(get(), get()) }
    viewModel { ShopProductViewModel(get(), get()) }
    // chat: the chat server, its view models (ChatViewModel above is MainActivity's too) and the video calls
    single { get<Retrofit>().create(ChatApi::class.java) }
    single { get<Retrofit>().create(ScheduledVideoCallApi::class.java) }
    factory { ChatRepository(androidContext(), get(), get()) }
    viewModel { ChatOnlyViewModel(get()) }
    viewModel { VideoCallViewModel(get()) }
    viewModel { GroupCallViewModel() }
    viewModel { ScheduledVideoCallViewModel(androidContext(), get()) }
    viewModel { StaffTaskViewModel(androidContext(), get()) }
    // wallet: the wallet, loyalty points and the partner app, the benefits screen and the diet
    single { get<Retrofit>().create(WalletApi::class.java) }
    single { get<Retrofit>().create(LoyaltyApi::class.java) }
    single(definition = DietApiProvider)
    factory { WalletRepository(androidContext(), get()) }
    factory { LoyaltyRepository(androidContext(), get()) }
    factory { ExternalAppRepository(androidContext(), get()) }
    // ApiSession is a factory here, so each consumer gets a separate instance.
    factory { ApiSession(get(), get()) }
    factory { DietRepository(androidContext(), get()) }
    viewModel { PlansCreditsViewModel(get(), get(), get()) }
    viewModel { PlansCreditsComposeViewModel(get(), get(), get()) }
    viewModel { LoyaltyComposeViewModel(get(), get()) }
    viewModel { ExternalAppsViewModel(get(), get(), get()) }
    viewModel { UserDisplayViewModel(get(), get()) }
    viewModel { LoyaltyViewModel(get(), get(), get()) }
    viewModel { DietViewModel(get(), get()) }
    // diary: its APIs, repositories and view models (the cards' own are in reportsModule and diaryModule)
    single { get<Retrofit>().create(WorkoutResumeApi::class.java) }
    single { get<Retrofit>().create(CurrentWeightApi::class.java) }
    single { get<Retrofit>().create(DiaryActivityApi::class.java) }
    single { get<Retrofit>().create(AssistantProgressDataApi::class.java) }
    single { get<Retrofit>().create(DiaryApi::class.java) }
    single { get<Retrofit>().create(PollsApi::class.java) }
    single { get<Retrofit>().create(InductionQuestionnaireApi::class.java) }
    // The explicit type argument keys this definition by InductionAssistantApi, whatever type the
    // provider object returns.
    single<InductionAssistantApi>(definition = InductionAssistantApiProvider)
    // Built with the same three scope arguments as SettingsRepositoryDefinition, but as a factory,
    // so it is rebuilt per injection.
    factory { SettingsRepository(get(), get(), get()) }
    factory { DiaryRepository(androidContext(), get(), get()) }
    factory { PollsRepository(androidContext(), get()) }
    factory { InductionQuestionnaireRepository(androidContext(), get()) }
    factory { InductionAssistantRepository(androidContext(), get()) }
    factory { InductionAssistantPreferences(androidContext()) }
    factory { ListenerDefaults(get()) }
    viewModel { PollsViewModel(get()) }
    viewModel { QuestionnaireViewModel(get()) }
    viewModel { InductionViewModel(get(), get(), get(), get()) }
    // booking's, for the assistant the induction form opens (AppModules registers them once it loads)
    factory { UserRepository(get()) }
    viewModel { InductionAssistantViewModel(get(), get()) }
}
