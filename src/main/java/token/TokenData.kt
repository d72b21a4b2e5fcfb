package token

/**
 * A stored token and when it expires (epoch milliseconds).
 */
data class TokenData(
    val type: TokenType,
    val token: String,
    val expiry: Long
)
