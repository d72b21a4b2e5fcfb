/*
 * Wraps a list of question items under the JSON key items, empty by default.
 */
package app.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.stepstone.base.api.QuestionItem

class ItemsRequest(
    @field:JsonProperty("items")
    var items: List<QuestionItem> = listOf()
)
