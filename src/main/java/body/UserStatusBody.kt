/*
 * Request body holding only an e-mail address, written under the key "email".
 */
package body

import com.fasterxml.jackson.annotation.JsonProperty
import com.stepstone.base.network.generic.JsonRequestBody

class UserStatusBody(@get:JsonProperty("email") val email: String) : JsonRequestBody()
