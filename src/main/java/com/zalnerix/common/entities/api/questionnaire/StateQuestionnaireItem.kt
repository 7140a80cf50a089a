package com.zalnerix.common.entities.api.questionnaire

import java.io.Serializable

/** A questionnaire of the list; completedOn is set once the member has answered it. */
data class StateQuestionnaireItem(
    val idQuestionnaire: Int,
    val name: String,
    val completedOn: String?
) : Serializable
