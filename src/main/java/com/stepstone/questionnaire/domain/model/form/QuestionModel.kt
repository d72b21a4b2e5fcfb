package com.stepstone.questionnaire.domain.model.form

import java.io.Serializable

/**
 * One screening question as the questionnaire form shows it; travels to the questions screen in
 * its arguments. [type] tells the field that answers it: a text ([TYPE_TEXT]) or yes / no
 * ([TYPE_YES_NO]).
 */
data class QuestionModel(
    val id: String,
    val text: String,
    val type: String = TYPE_TEXT
) : Serializable {

    companion object {
        const val TYPE_TEXT = "TEXT"
        const val TYPE_YES_NO = "YES_NO"
    }
}
