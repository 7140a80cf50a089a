package dialogs

/** Whom the button of an [ActionDialogFragment] tells. */
class ActionDialogData(@JvmField val listener: ActionDialogListener?)
