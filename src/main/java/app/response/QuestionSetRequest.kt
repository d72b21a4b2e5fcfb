/*
 * Wraps question items under the JSON key questions, empty by default.
 */
package app.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.stepstone.base.api.QuestionItem as Question

class QuestionSetRequest(@field:JsonProperty("questions")
                    var questions: List<Question> = emptyList())
