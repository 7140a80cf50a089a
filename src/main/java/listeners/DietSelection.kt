package listeners

/** A meal of the diet: its row in the list of the training-day or the rest-day menu. */
data class DietSelection(val position: Int, val isTrainingDay: Boolean)
