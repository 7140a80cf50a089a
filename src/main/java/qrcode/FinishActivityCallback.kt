/*
 * Dialog listener that finishes the ReadQrFragment's activity, doing nothing when there is none.
 */
package qrcode

import dialogs.ResultDialogFragment

public class FinishActivityCallback(
  private val fragment: ReadQrFragment,
) : ResultDialogFragment.Listener {
  public override fun onClick() {
    fragment.activity?.finish()
  }
}
