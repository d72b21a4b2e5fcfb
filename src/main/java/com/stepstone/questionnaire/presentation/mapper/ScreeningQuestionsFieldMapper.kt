package com.stepstone.questionnaire.presentation.mapper

import com.stepstone.questionnaire.domain.model.form.QuestionModel
import toothpick.InjectConstructor

/** Turns the server's screening questions into the questionnaire form's fields (one per question, in order). */
@InjectConstructor
class ScreeningQuestionsFieldMapper {

    fun mapToFields(questions: List<QuestionModel>): List<QuestionModel> = questions.toList()
}
