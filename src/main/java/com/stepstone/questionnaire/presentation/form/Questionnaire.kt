package com.stepstone.questionnaire.presentation.form

import answers.FieldAnswer
import com.stepstone.base.api.ScreeningAnswer
import com.stepstone.questionnaire.domain.model.form.QuestionModel

/**
 * The questionnaire form as it stands: its [questions] and the [answers] given so far (one per
 * question answered). A yes / no question is answered by the option's id: [YES] or [NO].
 */
data class Questionnaire(
    val questions: List<QuestionModel>,
    val answers: List<FieldAnswer>
) {

    /** The questions without an answer yet. */
    val unanswered: List<QuestionModel>
        get() = questions.filter { question -> answers.none { it.questionId == question.id && !it.value.isNullOrBlank() } }

    val isComplete: Boolean
        get() = unanswered.isEmpty()

    /** The answers as an application sends them, in the questions' order. */
    fun toScreeningAnswers(): List<ScreeningAnswer> = questions.mapNotNull { question ->
        val value = answers.firstOrNull { it.questionId == question.id }?.value ?: return@mapNotNull null
        when (question.type) {
            QuestionModel.TYPE_YES_NO -> ScreeningAnswer(question.id, value = value == YES)
            else -> ScreeningAnswer(question.id, text = value)
        }
    }

    companion object {
        /** The ids of a yes / no question's options. */
        const val YES = "1"
        const val NO = "2"
    }
}
