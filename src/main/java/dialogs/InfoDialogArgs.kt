package dialogs

/** Texts of an [InfoDialogFragment] and whom its button tells. */
class InfoDialogArgs @JvmOverloads constructor(
    @JvmField val title: String?,
    @JvmField val subtitle: String?,
    @JvmField val btnLabel: String?,
    @JvmField val callback: InfoDialogCallback? = null
)
