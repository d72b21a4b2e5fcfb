package com.stepstone.questionnaire.domain.model.form

import java.io.Serializable

/**
 * One screening question as the questionnaire form shows it; travels to the questions screen in
 * its arguments.
 */
data class QuestionModel(
    val id: String,
    val text: String
) : Serializable
