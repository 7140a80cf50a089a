/*
 * Returns a Koin definition that builds a TrainingViewModel from two dependencies resolved by
 * type.
 */
package app.di.definitions

import org.koin.core.definition.Definition
import viewmodel.TrainingViewModel

object ViewModelDefinition {
    operator fun invoke(): Definition<TrainingViewModel> = {
        TrainingViewModel(get(), get())
    }
}
