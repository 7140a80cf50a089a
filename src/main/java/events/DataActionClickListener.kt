package events

/** The face poll's skip, under the name the poll dialog uses (ActionClickListener 5). */
typealias DataActionClickListener = app.center.listeners.ActionClickListener
