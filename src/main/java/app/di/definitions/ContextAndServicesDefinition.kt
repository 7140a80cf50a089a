/*
 * Supplies a Koin definition that builds a TrainingRepository, resolving its four constructor
 * arguments by type when it runs.
 */
package app.di.definitions

import org.koin.core.definition.Definition
import repository.TrainingRepository

object ContextAndServicesDefinition {
    operator fun invoke(): Definition<TrainingRepository> = {
        TrainingRepository(
            get(),
            get(),
            get(),
            get()
        )
    }
}
