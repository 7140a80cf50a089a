package app.ui.buttons

/** A header button of the induction screens: what a tap on it does. */
class HeaderAssistantConfig(@JvmField val onClickAction: () -> Unit)
