package clicklisteners

/** The training card's "choose a routine" button: self-training (SwitchClickListener 10). */
typealias CardClickListener = ui.listeners.SwitchClickListener
