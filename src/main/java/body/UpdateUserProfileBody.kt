/*
 * Carries a profile name change; Jackson writes the two names under the getters' JSON keys.
 */
package body

import com.fasterxml.jackson.annotation.JsonProperty
import com.stepstone.base.network.generic.JsonRequestBody

class UpdateUserProfileBody(
    @get:JsonProperty("firstName") val firstName: String,
    @get:JsonProperty("lastName") val lastName: String
) : JsonRequestBody()
