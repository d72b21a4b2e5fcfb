package request

import app.response.ProfileResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** The user's work preferences as the GraphQL profile query reads them. */
@JsonIgnoreProperties(ignoreUnknown = true)
class WorkPreferencesResponse {
    @JsonProperty("data")
    var result: ProfileResponse? = null
        private set
}
