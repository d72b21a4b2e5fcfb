package token

/**
 * Reads the stored tokens; null where a token is not stored.
 */
interface TokenReader {
    suspend fun getLegacyAuthorization(): TokenData?
    suspend fun getLegacyRefresh(): TokenData?
    suspend fun getHarmonizedAuthorization(): TokenData?
    suspend fun getHarmonizedRefresh(): TokenData?
    suspend fun getByType(type: LegacyTokenType): TokenData?
}
