package session

/**
 * A stored session value (token, password) can't be read back.
 */
class SessionException(message: String?, cause: Throwable? = null) : Exception(message, cause)
