/*
 * Supplies a Koin definition that builds an InductionQuestionnaireRepository, resolving its two
 * constructor arguments by type when it runs.
 */
package app.di.definitions

import org.koin.core.definition.Definition
import repository.InductionQuestionnaireRepository

object ContextServiceDefinition {
    operator fun invoke(): Definition<InductionQuestionnaireRepository> = {
        InductionQuestionnaireRepository(
            get(),
            get()
        )
    }
}
