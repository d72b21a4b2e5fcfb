package request

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The entity a work-preferences mutation created.
 */
class CreateWorkPreferencesLocationResult(@JsonProperty("id") val id: Int? = null)
