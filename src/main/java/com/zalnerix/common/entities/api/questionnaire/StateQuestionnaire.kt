package com.zalnerix.common.entities.api.questionnaire

/** The center's questionnaires for the member, answered or not. */
class StateQuestionnaire : ArrayList<StateQuestionnaireItem>()
