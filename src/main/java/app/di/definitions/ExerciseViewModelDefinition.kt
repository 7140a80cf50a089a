/*
 * Returns a Koin definition that builds an ExerciseViewModel from one dependency resolved by type.
 */
package app.di.definitions

import org.koin.core.definition.Definition
import viewmodel.ExerciseViewModel

object ExerciseViewModelDefinition {
    operator fun invoke(): Definition<ExerciseViewModel> = {
        ExerciseViewModel(get())
    }
}
