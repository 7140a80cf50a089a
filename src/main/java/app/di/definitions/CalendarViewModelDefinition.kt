/*
 * Supplies a Koin definition that builds an InductionViewModel, resolving its four constructor
 * arguments by type from the container.
 */
package app.di.definitions

import org.koin.core.definition.Definition
import viewmodel.InductionViewModel

object CalendarViewModelDefinition {
    operator fun invoke(): Definition<InductionViewModel> = {
        InductionViewModel(
            get(),
            get(),
            get(),
            get()
        )
    }
}
