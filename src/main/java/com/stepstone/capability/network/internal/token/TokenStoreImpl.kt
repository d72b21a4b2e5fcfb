/*
 * Reads, saves and removes tokens in TokenDataStore, storing each token's value and its expiry
 * under the two keys that its LegacyTokenType supplies. The named getters and getToken all
 * delegate to getByType. Every store access runs on the IO dispatcher.
 */
package com.stepstone.capability.network.internal.token

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import token.TokenData
import token.TokenMigrationSource
import token.TokenReader
import token.LegacyTokenType

class TokenStoreImpl @Inject constructor(
    private val store: TokenDataStore
) :
    TokenMigrationSource,
    TokenReader {

    override suspend fun getLegacyAuthorization() = getByType(LegacyTokenType.LEGACY_AUTHORIZATION)

    override suspend fun getHarmonizedRefresh() = getByType(LegacyTokenType.HARMONIZED_REFRESH)

    /**
     * Clears both keys, so a later getByType for this type returns null.
     */
    override suspend fun removeByType(type: LegacyTokenType) =
        withContext(Dispatchers.IO) {
            store.removeToken(type.tokenKey)
            store.removeExpiry(type.expiryKey)
        }

    override suspend fun saveToken(data: TokenData) =
        withContext(Dispatchers.IO) {
            store.saveToken(data.type.tokenKey, data.value)
            store.saveExpiry(data.type.expiryKey, data.expiresAt)
        }

    override suspend fun getLegacyRefresh() = getByType(LegacyTokenType.LEGACY_REFRESH)

    override suspend fun getHarmonizedAuthorization() = getByType(LegacyTokenType.HARMONIZED_AUTHORIZATION)

    override suspend fun getToken(type: LegacyTokenType) = getByType(type)

    override suspend fun getByType(type: LegacyTokenType) = withContext(Dispatchers.IO) {
        val token = store.getToken(type.tokenKey)
        val expiry = store.getExpiry(type.expiryKey)

        // A partial entry, for example a token whose expiry was never saved, yields null rather
        // than a TokenData.
        if (token != null && expiry != null) TokenData(type, token, expiry) else null
    }
}
