/*
 * Holds a list of languages from JSON, set to an empty list until Jackson fills it.
 */
package app.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.stepstone.base.api.Language

class LanguagesResponse {

    @field:JsonProperty("languages")
    var languages: List<Language> = emptyList()
        private set
}
