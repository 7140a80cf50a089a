/*
 * Shows the health tab of the profile: weight actions and five health-app rows for active time,
 * calories, distance, heart rate and steps. onCreateView binds the required child views into
 * AppFitBinding by hand. onViewCreated then sets labels, click handlers and LiveData observers on
 * the view model. onResume shows either the Fit rows or a link card, depending on whether the
 * signed-in account holds the Fit permissions. When it does, onResume also reconciles the stored
 * session token with the current weight id and requests today's steps and heart rate; in both
 * cases it then starts loadFitData.
 */
package app.profile.progress

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBindings
import app.callback.CallbackAdapter
import app.clicks.ClickDispatcher
import app.fragments.account.CallbackDispatcher
import app.databinding.ButtonRowBinding
import app.databinding.InfoRectanglesBinding
import app.databinding.OptionItemBinding
import app.googlefit.GoogleFitHelper
import app.profile.databinding.AppFitBinding
import app.profile.databinding.ItemQuestionnaireBinding
import app.profile.viewmodel.FitHeartRateCallback
import app.profile.viewmodel.FitStepsCallback
import app.profile.viewmodel.ProgressViewModel
import app.profile.viewmodel.loadFitData
import app.profile.viewmodel.loadFitItems
import app.profile.viewmodel.syncWeight
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.analytics.FirebaseAnalytics
import com.proyecto.sportcentinela.R
import java.util.Date
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProgressProfileFragment : Fragment() {

    /**
     * Koin resolves the view model lazily, on first access. It belongs to this fragment instance
     * and outlives view recreation.
     */
    val viewModel: ProgressViewModel by viewModel()

    /**
     * This stays uninitialized when no NavController is found for the view. For that reason, the
     * row click handlers check isInitialized before navigating.
     */
    lateinit var navController: NavController
    /**
     * Set at the end of onCreateView. onViewCreated, onResume, bindFitItems and the observers all
     * read it, so none of them may run before a view exists.
     */
    lateinit var binding: AppFitBinding

    /**
     * A single listener instance serves two cards: the register-new-weight card, and the
     * link-to-health-app card when Fit permissions are missing.
     */
    private val cardClickListener = ProfileCardClickListener(this, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The analytics event is logged once per fragment creation, not each time the view is
        // recreated.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("View_Health", null)
    }

    /**
     * The bindings are built by hand instead of with a generated inflate, so that each missing
     * child can be reported by name.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated without a parent. Its root must be a LinearLayout, because that
        // is the type it is cast to when AppFitBinding is built.
        val view = layoutInflater.inflate(R.layout.fragment_tab_progress_profile, null, false)
        // i always holds the id currently being looked up. When a lookup fails, the exception
        // thrown after the nested checks names that id.
        var i = R.id.btn_profile_link_to_health_app
        val linkToHealthApp = ViewBindings.findChildViewById<View>(view, i)
        if (linkToHealthApp != null) {
            val linkToHealthAppBinding = OptionItemBinding.bind(linkToHealthApp)
            i = R.id.btn_profile_manual_register_weight
            val manualRegisterWeight = ViewBindings.findChildViewById<View>(view, i)
            if (manualRegisterWeight != null) {
                val manualRegisterWeightBinding = ButtonRowBinding.bind(manualRegisterWeight)
                i = R.id.btn_profile_register_new_weight
                val registerNewWeight = ViewBindings.findChildViewById<View>(view, i)
                if (registerNewWeight != null) {
                    val registerNewWeightBinding = ButtonRowBinding.bind(registerNewWeight)
                    i = R.id.btn_profile_weighing_history
                    val btnProfileWeighingHistory = ViewBindings.findChildViewById<View>(view, i)
                    if (btnProfileWeighingHistory != null) {
                        val optionItemBinding = OptionItemBinding.bind(
                            btnProfileWeighingHistory
                        )
                        i = R.id.item_profile_app_fit_active_time
                        val activeTime = ViewBindings.findChildViewById<View>(view, i)
                        if (activeTime != null) {
                            val appFitDetailBinding = ItemQuestionnaireBinding.bind(
                                activeTime
                            )
                            i = R.id.item_profile_app_fit_calories_consumed
                            val caloriesConsumed = ViewBindings.findChildViewById<View>(view, i)
                            if (caloriesConsumed != null) {
                                val appFitDetailBinding2 = ItemQuestionnaireBinding.bind(
                                    caloriesConsumed
                                )
                                i = R.id.item_profile_app_fit_distance_traveled
                                val distanceTraveled = ViewBindings.findChildViewById<View>(view, i)
                                if (distanceTraveled != null) {
                                    val appFitDetailBinding3 = ItemQuestionnaireBinding.bind(
                                        distanceTraveled
                                    )
                                    i = R.id.item_profile_app_fit_heart_rate
                                    val heartRate = ViewBindings.findChildViewById<View>(view, i)
                                    if (heartRate != null) {
                                        val appFitDetailBinding4 = ItemQuestionnaireBinding.bind(
                                            heartRate
                                        )
                                        i = R.id.item_profile_app_fit_steps
                                        val steps = ViewBindings.findChildViewById<View>(view, i)
                                        if (steps != null) {
                                            val appFitDetailBinding5 = ItemQuestionnaireBinding.bind(
                                                steps
                                            )
                                            i = R.id.layout_process_profile_buttons
                                            val buttonsLayout = ViewBindings.findChildViewById<LinearLayout>(view, i)
                                            if (buttonsLayout != null) {
                                                i = R.id.ly_profile_progress_last_weight
                                                val lyProfileProgressLastWeight = ViewBindings.findChildViewById<View>(view, i)
                                                if (lyProfileProgressLastWeight != null) {
                                                    // The last-weight layout only has to exist and be
                                                    // bindable. Its binding is not stored in
                                                    // AppFitBinding.
                                                    InfoRectanglesBinding.bind(
                                                        lyProfileProgressLastWeight
                                                    )
                                                    i = R.id.tv_profile_health_title
                                                    // The title only has to be present. AppFitBinding
                                                    // keeps no reference to it.
                                                    if (ViewBindings.findChildViewById<TextView>(view, i) != null) {
                                                        i = R.id.tv_weighing_history_text
                                                        val weighingHistoryText = ViewBindings.findChildViewById<TextView>(view, i)
                                                        if (weighingHistoryText != null) {
                                                            // The order of the arguments must match the
                                                            // constructor of AppFitBinding. Every nested check
                                                            // has passed at this point, so every binding is
                                                            // non-null.
                                                            binding = AppFitBinding(
                                                                view as LinearLayout,
                                                                linkToHealthAppBinding,
                                                                manualRegisterWeightBinding,
                                                                registerNewWeightBinding,
                                                                optionItemBinding,
                                                                appFitDetailBinding,
                                                                appFitDetailBinding2,
                                                                appFitDetailBinding3,
                                                                appFitDetailBinding4,
                                                                appFitDetailBinding5,
                                                                buttonsLayout,
                                                                weighingHistoryText
                                                            )
                                                            // This return is the only successful exit. Any
                                                            // missing view falls through to the throw.
                                                            return view
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if item_profile_app_fit_steps is absent, i still holds that id, and the
        // message gives its full resource name.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            // findNavController throws IllegalStateException when the view is not inside a
            // navigation host.
            navController = Navigation.findNavController(view)
        } catch (exception: IllegalStateException) {
            // Without a controller, the row labels are filled in after a 500 ms delay on the main
            // thread, and navController stays uninitialized.
            Handler(Looper.getMainLooper()).postDelayed(::bindFitItems, 500L)
        }

        (binding.registerNewWeight.textView as TextView).text = getString(R.string.txt_register_new_weight)
        (binding.manualRegisterWeight.textView as TextView).text = getString(R.string.txt_record_my_weight)
        (binding.linkToHealthApp.nameText as TextView).text = getString(R.string.btn_txt_link_to_health_app)
        (binding.linkToHealthApp.iconView as ImageView).setImageResource(R.drawable.ic_heart)
        (binding.weighingHistory.nameText as TextView).text = getString(R.string.btn_txt_weighing_history)
        // These observers are bound to viewLifecycleOwner. The same field instances are reused
        // each time the view is recreated.
        viewModel.weightState.observe(viewLifecycleOwner, weightObserver)
        viewModel.healthDataState.observe(viewLifecycleOwner, healthDataObserver)
        viewModel.loadingState.observe(viewLifecycleOwner, loadingObserver)
        // Today's steps and heart rate, as the reads on resume report them, beside their rows' labels.
        viewModel.fitData.observe(viewLifecycleOwner) { fit ->
            fit.steps?.let { binding.steps.valueView.text = getString(R.string.txt_total_steps, it.toInt()) }
            // A heart rate equal to "0" is skipped, so the row keeps its previous text. A missing
            // steps value also leaves that row unchanged. For example, a steps value of 4321 is
            // shown through txt_total_steps with 4321 filled in.
            fit.heartRate?.takeIf { it != "0" }?.let { binding.heartRate.valueView.text = getString(R.string.txt_lpm_value, it) }
        }
        // The register-new-weight card and the weighing-history card use ProfileCardClickListener
        // with indexes 0 and 1. The manual-register card uses ClickDispatcher with index 3.
        binding.registerNewWeight.cardView.setOnClickListener(cardClickListener)
        (binding.weighingHistory.cardView as View).setOnClickListener(ProfileCardClickListener(this, 1))
        binding.manualRegisterWeight.cardView.setOnClickListener(ClickDispatcher(this, 3))
        // When a navigation controller was found, a health-app row opens today's activity in detail.
        listOf(binding.steps, binding.heartRate, binding.activeTime, binding.caloriesConsumed, binding.distanceTraveled)
            .forEach { row -> row.root.setOnClickListener { if (::navController.isInitialized) navController.navigate(R.id.nav_to_fit_activity) } }

        // This runs on the view model's scope, so the work is not cancelled when the view is
        // destroyed.
        viewModel.viewModelScope.launch { loadFitItems(viewModel) }
    }

    /**
     * This runs on every resume, so whether the account still holds its permissions is checked
     * again after the user returns from settings or from a permission dialog.
     */
    override fun onResume() {
        super.onResume()
        val account = GoogleFitHelper(this).signedInAccount()
        // The account comes from GoogleFitHelper and is checked against FIT_OPTIONS. The result
        // decides which set of rows is visible.
        if (GoogleSignIn.hasPermissions(account, GoogleFitHelper.FIT_OPTIONS)) {
            binding.linkToHealthApp.asFrameLayout().visibility = View.GONE
            listOf(binding.steps, binding.heartRate, binding.activeTime, binding.caloriesConsumed, binding.distanceTraveled)
                .forEach { row -> row.root.visibility = View.VISIBLE }
            // The labels are rebound here as well, because rows hidden earlier may be made visible
            // only now.
            bindFitItems()

            val currentWeight = viewModel.storage.weights.currentId()
            val session = viewModel.storage.session.token()

            // The token must contain the current weight id as text. For example, with a token of
            // "abc-42" and an id of 42, nothing is cleared. An empty token always counts as a
            // mismatch.
            if ((TextUtils.isEmpty(session) || !session.contains(currentWeight.toString()))) {
                // On a mismatch, every entry in the session preferences is wiped before the weight
                // is synced again.
                viewModel.storage.session.preferences.edit().clear().apply()

                if (!TextUtils.isEmpty(currentWeight.toString())) {
                    viewModel.viewModelScope.launch { syncWeight(viewModel) }
                }
            }

            // Both reads ask for data for the current date. Their callbacks receive the view model
            // to deliver results into.
            GoogleFitHelper.readSteps(
                viewModel.fitAccount,
                Date(),
                FitStepsCallback(viewModel)
            )

            GoogleFitHelper.readHeartRate(
                viewModel.fitAccount,
                Date(),
                FitHeartRateCallback(viewModel)
            )

        } else {
            // Without permissions, all five Fit rows are hidden, and the link card takes their
            // place with the shared card listener.
            binding.activeTime.root.visibility = View.GONE
            binding.distanceTraveled.root.visibility = View.GONE
            binding.heartRate.root.visibility = View.GONE
            binding.caloriesConsumed.root.visibility = View.GONE
            binding.steps.root.visibility = View.GONE
            (binding.linkToHealthApp.cardView as View).setOnClickListener(cardClickListener)
            binding.linkToHealthApp.asFrameLayout().visibility = View.VISIBLE
        }
        // This runs whether or not the account holds the Fit permissions.
        viewModel.viewModelScope.launch { loadFitData(viewModel) }
    }

    /**
     * The observers are removed before the view is torn down. Because they live in fields, the
     * same instances are added again in the next onViewCreated.
     */
    override fun onDestroyView() {
        viewModel.weightState.removeObserver(weightObserver)
        viewModel.healthDataState.removeObserver(healthDataObserver)
        viewModel.loadingState.removeObserver(loadingObserver)
        super.onDestroyView()
    }

    /**
     * The last-weighing card and the scale rows are filled by CallbackAdapter 18, the option rows
     * by CallbackDispatcher 4; the loading observer only registers interest in its state.
     */
    private val weightObserver = CallbackAdapter(this, 18)

    private val healthDataObserver = CallbackDispatcher(this, 4)

    private val loadingObserver = Observer<Any?> {}

    /**
     * Sets only the fixed icon and label of each Fit row. The values are written by the fitData
     * observer, so this is safe to call again, as the delayed post and the refresh callback do.
     */
    fun bindFitItems() {
        binding.activeTime.iconView.setImageResource(R.drawable.ic_clock)
        binding.activeTime.textView.text = getString(
            R.string.txt_time_active
        )
        binding.caloriesConsumed.iconView.setImageResource(R.drawable.ic_calories)
        binding.caloriesConsumed.textView.text = getString(
            R.string.txt_consumed_calories
        )
        binding.distanceTraveled.iconView.setImageResource(R.drawable.ic_distance)
        binding.distanceTraveled.textView.text = getString(
            R.string.txt_distance_traveled
        )
        binding.heartRate.iconView.setImageResource(R.drawable.ic_heart_fit)
        binding.heartRate.textView.text = getString(
            R.string.txt_heart_rate
        )
        binding.steps.iconView.setImageResource(R.drawable.ic_steps)
        binding.steps.textView.text = getString(
            R.string.txt_you_take_today
        )
    }


    companion object {
        const val DEFAULT_FLAG = 0
    }
}
