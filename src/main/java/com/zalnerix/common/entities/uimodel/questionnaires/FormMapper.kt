/*
 * Models a questionnaire as pages of questions, each with options and chosen responses. From each
 * question's result list it works out whether that question or a whole page is complete, and which
 * answers go back to the server.
 */
package com.zalnerix.common.entities.uimodel.questionnaires

/**
 * A questionnaire as the form screens show it (pages of questions, each with its options and the
 * member's result), and the answers it is sent back as.
 */
object FormMapper {
    /** Broadcast by the form's questions each time an answer changes. */
    const val ACTION_FORM_CHANGED = "com.Zaltalin.TgApp.CHECK_FORM"

    /**
     * A question's typeEnum holds one of these values as a raw int.
     */
    enum class FormTypeEnum(val type: Int) {
        RADIO_COMPONENT(1), CHECK_COMPONENT(2), CHECK_TEXT_COMPONENT(3), TEXT_COMPONENT(4)
    }

    data class CompleteForm(val idForm: Int, val pages: ArrayList<FormPage>, val isCompleted: Boolean)

    data class FormPage(val title: String?, val questions: ArrayList<FormQuestion>)

    data class FormQuestion(
        val idQuestion: Int,
        val title: String,
        val typeEnum: Int,
        val options: ArrayList<FormOption>,
        var result: ArrayList<FormResponse>?
    )

    data class FormOption(val idOption: Int, val text: String)

    data class FormResponse(val idOption: Int, var comment: FormComment?)

    data class FormComment(val text: String?)

    /** One chosen option of a question, with its comment, as the server takes it. */
    data class FormAnswer(val idQuestion: Int, val idOption: Int, val comment: String?)

    /** A question has an answer once it has a result; a text answer needs some text. */
    fun isAnswered(question: FormQuestion): Boolean {
        val result = question.result
        if (result.isNullOrEmpty()) return false
        /**
         * Only the first response's comment is read. A TEXT_COMPONENT question (type 4) whose
         * first comment is blank is unanswered, while a question of any other type is answered as
         * soon as it has one response.
         */
        return question.typeEnum != FormTypeEnum.TEXT_COMPONENT.type || !result[0].comment?.text.isNullOrBlank()
    }

    /**
     * A page without questions counts as answered, because all is true on an empty list.
     */
    fun isAnswered(page: FormPage): Boolean = page.questions.all { isAnswered(it) }

    /**
     * A null result adds nothing. Two responses to one question give two answers with the same
     * idQuestion.
     */
    fun answers(form: CompleteForm): List<FormAnswer> =
        form.pages.flatMap { page ->
            page.questions.flatMap { question ->
                question.result.orEmpty().map { FormAnswer(question.idQuestion, it.idOption, it.comment?.text) }
            }
        }
}
