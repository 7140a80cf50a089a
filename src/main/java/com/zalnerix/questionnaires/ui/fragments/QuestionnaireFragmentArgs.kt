/*
 * Moves a StateQuestionnaireItem between screens as a Serializable under the "questionnaire" key.
 * ActionToQuestionnaire builds the bundle with toBundle for its action id. fromBundle reads it
 * back on the questionnaire screen and throws when the key is absent.
 */
package com.zalnerix.questionnaires.ui.fragments

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.questionnaire.StateQuestionnaireItem

/** The questionnaire screen's argument: the questionnaire of the list to show. */
data class QuestionnaireFragmentArgs(@JvmField val questionnaire: StateQuestionnaireItem) : NavArgs {
    fun toBundle() = Bundle().apply { putSerializable("questionnaire", questionnaire) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuestionnaireFragmentArgs {
            // The class loader is set before getSerializable so the bundle can rebuild the app's
            // own item type.
            bundle.classLoader = QuestionnaireFragmentArgs::class.java.classLoader
            val questionnaire = bundle.getSerializable("questionnaire") as StateQuestionnaireItem?
                ?: throw IllegalArgumentException("Required argument \"questionnaire\" is missing")
            return QuestionnaireFragmentArgs(questionnaire)
        }
    }
}

/** From the questionnaires list to one questionnaire. */
data class ActionToQuestionnaire(val questionnaire: StateQuestionnaireItem) : NavDirections {
    override val actionId: Int = R.id.action_select_questionnaires_to_questionnaire

    /**
     * This is a getter, so each read builds a new Bundle from the questionnaire.
     */
    override val arguments: Bundle
        get() = QuestionnaireFragmentArgs(questionnaire).toBundle()
}
