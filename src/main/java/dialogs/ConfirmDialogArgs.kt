package dialogs

/** Texts of a [ConfirmDialogFragment] and whom its accept button tells. */
class ConfirmDialogArgs(
    @JvmField val title: String?,
    @JvmField val message: String?,
    @JvmField val cancelText: String?,
    @JvmField val acceptText: String?,
    @JvmField val callback: InfoDialogCallback?
)
