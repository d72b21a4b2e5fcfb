package token

/**
 * Writes the tokens that are moved into the network kit's store, or drops them.
 */
interface TokenMigrationSource {
    suspend fun save(data: TokenData)
    suspend fun removeByType(type: TokenType)
}
