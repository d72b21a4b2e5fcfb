package model

/**
 * E-mail and password a user logs in with, and the login flow ("STANDARD", ...) sent with them.
 */
data class LoginTypeParamsModel(
    val username: String,
    val password: String,
    val loginFlow: String
)
