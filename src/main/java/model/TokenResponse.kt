package model

/**
 * The OAuth tokens issued on login, registration or refresh. [expiresIn] is -1 when the server
 * gave no expiry; [userId] is set only where the answer names the user.
 */
data class TokenResponse(
    val accessToken: String,
    val refreshToken: String,
    val expiresIn: Long,
    val tokenType: String,
    val userId: String? = null
)
