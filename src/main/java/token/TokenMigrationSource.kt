package token

/**
 * Writes the tokens that are moved into the network kit's store, or drops them.
 */
interface TokenMigrationSource {
    /** The stored token of this type; null where none is stored. */
    suspend fun getToken(type: LegacyTokenType): TokenData?
    suspend fun saveToken(data: TokenData)
    suspend fun removeByType(type: LegacyTokenType)
}
