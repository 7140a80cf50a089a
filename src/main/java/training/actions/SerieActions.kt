/*
 * The series editor's rows call back into their screen through these methods, passing the
 * EditSerie or text they hold. SerieClickListener, SerieViewHolder's field listener and
 * ObservationTextWatcher are the callers shown.
 */
package training.actions

import com.zalnerix.common.entities.api.training.series.EditSerie

/**
 * The series editor's actions on an exercise's series and observation. A member who may not edit
 * the workout is told so instead.
 */
interface SerieActions {
    fun saveSerie(serie: EditSerie)
    fun updateSerie(editSerie: EditSerie)
    fun confirmDeleteSerie(serie: EditSerie)
    /** Picks the execution at position for the exercise. */
    fun onSeriePositionSelected(position: Int)
    fun saveObservation(observation: String)
    fun navigateToExerciseEdit()
    fun onBackClick()
    fun showNotEditablePermissionDialog()
}
