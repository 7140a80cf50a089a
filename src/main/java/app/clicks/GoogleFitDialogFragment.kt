/*
 * Explains Google Fit access and takes the user through the runtime permission result and then the
 * Google Fit scope request, closing itself once an outcome is known. The positive button calls
 * requestPermission, which either opens the scope screen or, if the scopes are already held, sets
 * ldResult to true. After the scope screen, onActivityResult sets ldResult to true or false. Any
 * ldResult change reaches resultObserver, which dismisses the dialog and calls
 * ResultCallback.onResult whatever the value. A callback must be set before the view is created,
 * or the dialog dismisses itself at once.
 */
package app.clicks

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import app.databinding.BookingDetailBinding
import views.CalendarItemBinding
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.proyecto.sportcentinela.R
import com.zalnerix.common.component.HeaderDoubleText
import fitsession.GoogleFitSession
import googlefit.GoogleFitViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import androidx.viewbinding.ViewBindings

class GoogleFitDialogFragment : DialogFragment() {

    companion object {
        /**
         * Matched in onRequestPermissionsResult. Nothing in this class issues a request with this
         * code.
         */
        const val APP_FIT_REQUEST_CODE: Int = 12123
        /**
         * Passed to GoogleSignIn.requestPermissions and matched again in onActivityResult.
         */
        const val GOOGLE_FIT_SIGN_IN_REQUEST_CODE: Int = 12124
        const val STABLE = 0
    }

    /**
     * Koin builds the view model with this fragment as a parameter. The view model supplies
     * googleFitSession, fragment and ldResult.
     */
    val viewModel by viewModel<GoogleFitViewModel> { parametersOf(this) }
    /**
     * Ignores the Boolean: true and false both close the dialog and notify the callback.
     */
    private val resultObserver = Observer<Boolean> { reload() }
    lateinit var binding: CalendarItemBinding
    var callback: ResultCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.Theme_MyApp
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.dialog_fragment_app_fit, null, false)
        var missingId = R.id.btn_app_fit_response_negative
        val negativeButton = ViewBindings.findChildViewById(view, missingId) as TextView?
        if (negativeButton != null) {
            missingId = R.id.btn_app_fit_response_positive
            val positiveButton = ViewBindings.findChildViewById(view, missingId) as CardView?
            if (positiveButton != null) {
                missingId = R.id.header_double_text
                val headerDoubleText = ViewBindings.findChildViewById(view, missingId) as HeaderDoubleText?
                if (headerDoubleText != null) {
                    missingId = R.id.snackbar_permission
                    val snackbarView = ViewBindings.findChildViewById<View>(view, missingId)
                    if (snackbarView != null) {
                        val snackbar = BookingDetailBinding.bind(snackbarView)
                        missingId = R.id.tv_app_fit_body
                        val tvAppFitBody = ViewBindings.findChildViewById(view, missingId) as TextView?
                        if (tvAppFitBody != null) {
                            // The snackbar include is bound separately with BookingDetailBinding
                            // and passed in. The root must be a CoordinatorLayout.
                            binding = CalendarItemBinding(
                                view as CoordinatorLayout, negativeButton, positiveButton,
                                headerDoubleText, snackbar, tvAppFitBody, 1
                            )
                            return binding.root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == APP_FIT_REQUEST_CODE) {
            // all returns true for an empty array, so a result with no entries counts as granted.
            val granted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            if (granted) {
                binding.negativeButton.visibility = View.VISIBLE
                binding.positiveButton.visibility = View.VISIBLE
                // Once runtime permissions are granted, the flow moves on to the Google Fit scope
                // check.
                requestPermission()
            } else {
                // view?.run skips the denial UI when the fragment has no view. It also makes the
                // view the receiver that enableSnackBar needs.
                view?.run {
                    binding.run {
                        positiveButton.visibility = View.GONE
                        negativeButton.visibility = View.GONE
                    }
                    enableSnackBar(
                        getString(R.string.txt_denied_permission_fit)
                    )
                }
            }
        }
    }

    /**
     * Slides the included snackbar up with the message and an OK action that only hides it again.
     * The !! throws if the receiver view has no snackbar_permission.
     */
    private fun View.enableSnackBar(message: String) {
        val snackbar = findViewById<View>(R.id.snackbar_permission)!!
        snackbar.findViewById<TextView>(R.id.tv_snackbar_permission_message)?.text = message
        snackbar.findViewById<TextView>(R.id.tv_snackbar_permision_action)?.text = getString(R.string.txt_ok)
        snackbar.findViewById<TextView>(R.id.tv_snackbar_permision_action)?.setOnClickListener {
            snackbar.visibility = View.GONE
        }
        snackbar.startAnimation(AnimationUtils.loadAnimation(snackbar.context, R.anim.anim_bottom_up))
        snackbar.visibility = View.VISIBLE
    }

    private fun reload() {
        // The dismiss comes first, so the host is notified after the dialog has been asked to
        // close.
        dismiss()
        callback?.onResult()
    }

    // Asks for the Google Fit scopes unless the signed-in account already has them.
    private fun requestPermission() {
        val session = viewModel.googleFitSession
        if (!GoogleSignIn.hasPermissions(session.accountGoogleFit(), GoogleFitSession.scopes))
            GoogleSignIn.requestPermissions(
                session.fragment,
                GOOGLE_FIT_SIGN_IN_REQUEST_CODE,
                session.accountGoogleFit(),
                GoogleFitSession.scopes
            )
        else
            viewModel.ldResult.value = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a callback there is nowhere to deliver the outcome, so the dialog closes without
        // wiring anything.
        if (callback != null) {
            (binding.headerDoubleText as HeaderDoubleText).headerDoubleTextBinding.run {
                titleText.text = getString(R.string.txt_app_fit_header_title)
                subtitleText.text =
                    getString(R.string.txt_app_fit_header_subtitle, "Google Fit")
                (binding.tvAppFitBody as TextView).text =
                    getString(R.string.txt_app_fit_2, "Google Fit", "Google Fit")
            }
            (binding.positiveButton as CardView).run {
                // Only the first TextView child of the positive button gets a top padding of 8
                // pixels. The loop stops there, leaving any later children unchanged.
                for (i in 0 until childCount) {
                    val v = getChildAt(i)
                    if (v is TextView) {
                        v.setPadding(0, 8, 0, 0)
                        break
                    }
                }
            }
            view.findViewById<ImageView>(R.id.iv_back)!!.setOnClickListener {
                dismiss()
            }
            binding.negativeButton.setOnClickListener { dismiss() }
            binding.positiveButton.setOnClickListener {
                requestPermission()
            }
            // The fragment itself is the lifecycle owner. The observer is removed explicitly in
            // onDestroyView.
            viewModel.ldResult.observe(this, resultObserver)
        } else {
            dismiss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            GOOGLE_FIT_SIGN_IN_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.ldResult.value = true
                } else {
                    // A cancelled or failed scope request signs the Google Fit account out before
                    // reporting false. This happens only if the view model's fragment still has a
                    // context.
                    viewModel.fragment.context?.let { GoogleFitSession.signOut(it) }
                    viewModel.ldResult.value = false
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroyView() {
        // Removing the observer here stops later ldResult changes from calling reload once the
        // view is destroyed.
        viewModel.ldResult.removeObserver(resultObserver)
        super.onDestroyView()
    }

    /**
     * Tells the host that the Google Fit flow ended. It carries no success flag.
     */
    interface ResultCallback {
        fun onResult()
    }
}
