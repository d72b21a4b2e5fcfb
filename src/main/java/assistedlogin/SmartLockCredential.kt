package assistedlogin

/**
 * An e-mail and password kept in (or read from) Smart Lock for Passwords; accountType is null for
 * a plain password credential.
 */
data class SmartLockCredential(
    val id: String,
    val password: String?,
    val accountType: String? = null
)
