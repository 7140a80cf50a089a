package clicklisteners

/** The lists' row click listener, under the name the questionnaires list uses (kind 2). */
typealias ExerciseItemClickListener = app.selector.ExerciseItemClickListener
