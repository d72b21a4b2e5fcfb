package token

/**
 * The tokens the network kit keeps, each stored under its own keys for the value and the expiry.
 */
enum class LegacyTokenType(val tokenKey: String, val expiryKey: String) {
    LEGACY_AUTHORIZATION("legacy_authorization_token", "legacy_authorization_expiry"),
    LEGACY_REFRESH("legacy_refresh_token", "legacy_refresh_expiry"),
    HARMONIZED_AUTHORIZATION("harmonized_authorization_token", "harmonized_authorization_expiry"),
    HARMONIZED_REFRESH("harmonized_refresh_token", "harmonized_refresh_expiry")
}
