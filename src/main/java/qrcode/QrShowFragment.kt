/*
 * Shows a QR image produced by ShowQrViewModel. Once the view exists, the fragment observes the
 * view model's LiveData and asks it to generate a QR from the configured URL, and each emitted
 * Bitmap is set on the image view. The observer is removed again in onDestroyView.
 */
package qrcode

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import com.proyecto.sportcentinela.R
import app.databinding.SimpleItemBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.ShowQrViewModel

public class QrShowFragment : Fragment() {
  private val viewModel: ShowQrViewModel by viewModel()

  private lateinit var binding: SimpleItemBinding

  /**
   * Reads binding, so it must only fire after onCreateView has assigned it; a null Bitmap clears
   * the image.
   */
  private val qrObserver: Observer<Bitmap?> = Observer<Bitmap?> { binding.ivQrShow.setImageBitmap(it) }

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    // Uses the fragment's own layoutInflater with no parent, ignoring the given inflater and
    // container, so the container's layout params are not applied to the root.
    val layoutView=layoutInflater.inflate(R.layout.fragment_show_qr, null, false)
    val ivQrShow6 = ViewBindings.findChildViewById<AppCompatImageView>(layoutView, R.id.iv_qr_show)
    if (ivQrShow6 != null) {
      // The root must be a ConstraintLayout or the cast throws; a missing iv_qr_show instead
      // throws a NullPointerException naming that resource.
      binding = SimpleItemBinding(layoutView as ConstraintLayout, ivQrShow6, 2)
      return binding.constraintRoot
    }
    return layoutView.resources.getResourceName(R.id.iv_qr_show).let<String, Nothing> {
      throw NullPointerException("Missing required view with ID: $it")
    }
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Bound to viewLifecycleOwner, so qrObserver stops receiving values once the view is
    // destroyed.
    viewModel.qrObsLiveData.observe(viewLifecycleOwner, qrObserver)
    viewModel.run {
      // generateQr is called on the LiveData object itself, and its result reaches the image only
      // through qrObserver.
      qrObsLiveData.generateQr(configProvider.getConfig().urlQRCode)
    }
  }

  public override fun onDestroyView() {
    viewModel.qrObsLiveData.removeObserver(qrObserver)
    super.onDestroyView()
  }

  companion object {

    public const val defaultValue: Int = 0
  }
}
