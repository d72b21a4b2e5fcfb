package app.alerts.items

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** An e-mail alert as the server lists it: its id and the search it sends. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ListingApiModel(
    @JsonProperty("id") val id: String = "",
    @JsonProperty("keyword") val keyword: String = "",
    @JsonProperty("location") val location: String = ""
)
