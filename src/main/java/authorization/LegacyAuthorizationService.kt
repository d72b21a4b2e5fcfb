package authorization

/** Renews the legacy (OAuth) session tokens on behalf of the harmonised web screens. */
interface LegacyAuthorizationService {

    /**
     * Refreshes the tokens when they have expired; [onLogoutJourneyPoint] names where the user was,
     * should a failed refresh log them out. Throws [LegacyAuthorizationException.RefreshFailed].
     */
    suspend fun refreshTokens(onLogoutJourneyPoint: String?)
}
