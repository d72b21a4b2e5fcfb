/*
 * Holds tokens and user details returned by a social login, bound from JSON keys that mix snake
 * case and camel case.
 */
package app.response

import com.fasterxml.jackson.annotation.JsonProperty

class SocialLoginResponse {

    /**
     * Reading this lateinit property before it is set throws UninitializedPropertyAccessException;
     * the same holds for email, pictureUrl and status.
     */
    @JsonProperty("access_token")
    lateinit var accessToken: String

    @JsonProperty("email")
    lateinit var email: String

    @JsonProperty("firstName")
    var firstName: String? = null
        private set

    @JsonProperty("isNewUser")
    var isNewUser: Boolean? = null
        private set

    @JsonProperty("lastName")
    var lastName: String? = null
        private set

    @JsonProperty("pictureUrl")
    lateinit var pictureUrl: String

    @JsonProperty("refresh_token")
    var refreshToken: String? = null
        private set

    @JsonProperty("status")
    lateinit var status: String

}
