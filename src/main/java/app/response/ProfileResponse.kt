/*
 * Wraps a single user profile from JSON, null until the profile key is bound.
 */
package app.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.stepstone.base.api.UserProfile

class ProfileResponse {

    @JsonProperty("profile")
    var profile: UserProfile? = null
        private set
}
