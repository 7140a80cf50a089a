package dialogs

/** Texts of an [EmailInUseDialogFragment] and whom its button tells. */
class EmailInUseData @JvmOverloads constructor(
    @JvmField val title: String?,
    @JvmField val message: String?,
    @JvmField val button: String?,
    @JvmField val callback: EmailInUseCallback? = null
)
