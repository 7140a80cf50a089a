package rg

/** Text of a [PermissionDialogFragment] and the word on its button. */
class PermissionDialogData(val message: String?, val textButton: String?)
