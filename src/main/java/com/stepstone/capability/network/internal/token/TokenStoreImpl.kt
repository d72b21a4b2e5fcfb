package com.stepstone.capability.network.internal.token

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import token.TokenData
import token.TokenMigrationSource
import token.TokenReader
import token.TokenType

/**
 * Only entries with both a token and an expiry count as stored.
 */
class TokenStoreImpl @Inject constructor(
    private val store: TokenDataStore
) :
    TokenMigrationSource,
    TokenReader {

    override suspend fun getLegacyAuthorization() = getByType(TokenType.LEGACY_AUTHORIZATION)

    override suspend fun getHarmonizedRefresh() = getByType(TokenType.HARMONIZED_REFRESH)

    override suspend fun removeByType(type: TokenType) =
        withContext(Dispatchers.IO) {
            store.removeToken(type.tokenKey)
            store.removeExpiry(type.expiryKey)
        }

    /**
     * Token and expiry are two separate writes; if only the first lands, getByType reads the entry
     * as missing.
     */
    override suspend fun save(data: TokenData) =
        withContext(Dispatchers.IO) {
            store.saveToken(data.type.tokenKey, data.token)
            store.saveExpiry(data.type.expiryKey, data.expiry)
        }

    override suspend fun getLegacyRefresh() = getByType(TokenType.LEGACY_REFRESH)

    override suspend fun getHarmonizedAuthorization() = getByType(TokenType.HARMONIZED_AUTHORIZATION)

    override suspend fun getByType(type: TokenType) = withContext(Dispatchers.IO) {
        val token = store.getToken(type.tokenKey)
        val expiry = store.getExpiry(type.expiryKey)

        // A token without an expiry, or the reverse, gives null, just like an absent entry.
        if (token != null && expiry != null) TokenData(type, token, expiry) else null
    }
}
