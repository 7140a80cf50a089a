package com.zalnerix.common.entities.api.questionnaire

import com.zalnerix.common.entities.uimodel.questionnaires.FormMapper

/** The answers of a filled questionnaire, as they are sent. */
data class QuestionnaireAnswers(val idQuestionnaire: Int, val answers: List<FormMapper.FormAnswer>)
