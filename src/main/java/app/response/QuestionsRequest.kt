package app.response

import app.questionnaire.QuestionEntry
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * With no argument, an empty questions list is serialized.
 */
class QuestionsRequest(
    @field:JsonProperty("questions")
    var questions: List<QuestionEntry> = listOf()
)
