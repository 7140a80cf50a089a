/*
 * Dialog listener that hides the ReadQrFragment's loading frame with INVISIBLE, so the frame keeps
 * its space in the layout.
 */
package qrcode

import android.view.View
import dialogs.ResultDialogFragment

public class HideLoadingCallback(
  private val fragment: ReadQrFragment,
) : ResultDialogFragment.Listener {
  public override fun onClick() {
    fragment.binding.frameLoading.visibility = View.INVISIBLE
  }
}
