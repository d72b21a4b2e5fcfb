/*
 * Carries question entries under the JSON key questions; the annotation sits on the backing field.
 */
package app.response

import com.stepstone.base.api.QuestionItem as QuestionEntry
import com.fasterxml.jackson.annotation.JsonProperty

class QuestionsRequest(
    @field:JsonProperty("questions")
    var questions: List<QuestionEntry> = listOf()
)
