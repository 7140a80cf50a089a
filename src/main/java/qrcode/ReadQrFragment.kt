/*
 * Scans a QR code with the journeyapps scanner and returns its text to the previous screen. A tap
 * on either scan button launches the scan. The result goes to ReadQrViewModel.processQr and to a
 * CallbackDispatcher, and scanObserver reacts to qrMutableLiveData by either navigating up with
 * the code or showing an error dialog. Listeners are attached in onResume, which relies on binding
 * having been set in onCreateView.
 */
package qrcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.proyecto.sportcentinela.R
import app.databinding.BookingDetailBinding
import app.databinding.MultiViewBinding
import app.fragments.account.CallbackDispatcher
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import dialogs.ResultDialogFragment
import java.util.Arrays
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.ReadQrViewModel

public class ReadQrFragment : Fragment() {
  val viewModel: ReadQrViewModel by viewModel()

  public lateinit var binding: MultiViewBinding

  /**
   * Created as a property initializer because registerForActivityResult must be called while the
   * fragment is being created. The same scan result goes first to the view model and then to
   * CallbackDispatcher with code 0.
   */
  private val scanLauncher: ActivityResultLauncher<ScanOptions> = registerForActivityResult(ScanContract()) {
    viewModel.processQr(it)
    CallbackDispatcher(this, 0).onActivityResult(it)
  }

  /**
   * Null and empty strings both show the same error dialog; only a non-empty code leaves the
   * screen.
   */
  private val scanObserver: Observer<String?> = Observer<String?> {
    if (it != null) {
      if(it.isEmpty()){
        showResultDialog(R.string.error_qr_title, R.string.error_qr_text)
      }else{
        // The code is published under "CODE" with the key from QrRequest.BOOKING_DETAIL. The
        // fragment manager keeps the result until a listener for that key is started, so setting
        // it after navigateUp still reaches the previous screen.
        findNavController().navigateUp()
        setFragmentResult(QrRequest.BOOKING_DETAIL.requestKey, bundleOf("CODE" to it))
      }
    } else {
      showResultDialog(R.string.error_qr_title, R.string.error_qr_text)
    }
  }

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    val layoutView=layoutInflater.inflate(R.layout.fragment_read_qr, null, false)
    // Id of the view being looked up, reported if it is missing
    var missingId = R.id.btn_floating_scan_qr
    val btFloatingScanQr6 = ViewBindings.findChildViewById<FloatingActionButton>(layoutView, R.id.btn_floating_scan_qr)
    if (btFloatingScanQr6 != null) {
      // missingId is moved forward before each lookup, so the exception at the end names the first
      // required view that was not found.
      missingId = R.id.btn_scan_qr
      val btScanQr6 = ViewBindings.findChildViewById<ImageView>(layoutView, R.id.btn_scan_qr)
      if (btScanQr6 != null) {
        // The root is cast before frame_loading is checked, so a root that is not a
        // CoordinatorLayout throws ClassCastException rather than the missing-view error.
        val coordinatorLayout6 = layoutView as CoordinatorLayout
        missingId = R.id.frame_loading
        val frameLoading6 = ViewBindings.findChildViewById<FrameLayout>(layoutView, R.id.frame_loading)
        if (frameLoading6 != null) {
          missingId = R.id.progressBar_loading
          val progressBarLoading6 = ViewBindings.findChildViewById<ProgressBar>(layoutView, R.id.progressBar_loading)
          if (progressBarLoading6 != null) {
            missingId = R.id.snackbar_permission
            val snackbarPermission6 = ViewBindings.findChildViewById<View>(layoutView, R.id.snackbar_permission)
            if (snackbarPermission6 != null) {
              val snackbarPermissionBinding6 = BookingDetailBinding.bindSnackbarPermission(snackbarPermission6)
              // The CoordinatorLayout fills two slots of the binding: the root and one of the
              // child views.
              binding = MultiViewBinding(coordinatorLayout6, btFloatingScanQr6, btScanQr6,
                  coordinatorLayout6, frameLoading6, progressBarLoading6, snackbarPermissionBinding6)
              return binding.root
            }
          }
        }
      }
    }
    return layoutView.resources.getResourceName(missingId).let<String, Nothing> {
      throw NullPointerException("Missing required view with ID: $it")
    }
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    viewModel.qrMutableLiveData.observe(viewLifecycleOwner, scanObserver)
    // qrResult gets its own dispatcher with code 1, while the scan callback uses code 0.
    viewModel.qrResult.observe(viewLifecycleOwner, app.profile.progress.CallbackDispatcher(this, 1))
  }

  /**
   * Runs on every onResume. setOnClickListener replaces any earlier listener, so repeated resumes
   * do not stack duplicates.
   */
  private fun setupListeners() {
    binding.btnScanQr.setOnClickListener { startScan() }
    binding.btnFloatingScanQr.setOnClickListener { startScan() }
  }

  fun startScan() {
    // The extras ask for a beep, the captured barcode image and camera 0, and the format list
    // limits decoding to QR_CODE.
    val co = ScanOptions()
    co.addExtra("BEEP_ENABLED", true)
    co.addExtra("BARCODE_IMAGE_ENABLED", true)
    co.addExtra("SCAN_CAMERA_ID", 0)
    co.setDesiredBarcodeFormats(Arrays.asList("QR_CODE"))
    scanLauncher.launch(co)
  }

  public override fun onResume() {
    super.onResume()
    setupListeners()
  }

  /**
   * Each call builds a new ERROR-level dialog from the two string resources and shows it on the
   * child fragment manager.
   */
  private fun showResultDialog(@StringRes title: Int, @StringRes text: Int) {
    val dialog = ResultDialogFragment()
    dialog.resultData = ResultData(title = getString(title), text1 = getString(text), level = LevelResultScreen.ERROR)
    dialog.show(childFragmentManager, null)
    // GONE takes the loading frame out of the layout, unlike HideLoadingCallback, which uses
    // INVISIBLE.
    binding.frameLoading.visibility=View.GONE
  }
  companion object {

    public const val DEFAULT_FLAG: Int = 0
  }
}
