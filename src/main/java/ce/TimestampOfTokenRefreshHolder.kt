package ce

/** Remembers when the session's tokens were last refreshed, so a later refresh knows how old they are. */
interface TimestampOfTokenRefreshHolder {

    /** Records now as the moment of the last refresh. */
    fun saveTimestamp()

    /** Forgets the last refresh, e.g. at logout. */
    fun clearTimestamp()
}
