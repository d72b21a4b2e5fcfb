package token

/**
 * A stored token and when it expires (epoch milliseconds).
 */
data class TokenData(
    val type: LegacyTokenType,
    val value: String,
    val expiresAt: Long
)
