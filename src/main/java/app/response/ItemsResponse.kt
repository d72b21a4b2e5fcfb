/*
 * Holds application items from JSON; the list stays null if items is absent.
 */
package app.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.stepstone.base.api.ApplicationItem

class ItemsResponse  {
    @JsonProperty("items")
    var items: List<ApplicationItem>? = null
        private set
}
