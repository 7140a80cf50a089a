package listeners

/** The rows' click listener, under the name the form's questions use (kind 2). */
typealias RadioOptionClickListener = commonui.RadioOptionClickListener
