package workoutsession

/** The session row holder under the name the self-training adapter uses. */
typealias SessionItemViewHolder = app.training.workout.WorkoutSessionHolder
