/*
 * Keeps the login session in preferences. Tokens and the password are encrypted before storing and
 * decrypted on read, while the login method, user id, username and logged-in flag are stored as
 * plain values. Harmonised session tokens come from the token reader instead and are read
 * synchronously.
 */
package com.stepstone.base.util

import com.stepstone.base.core.common.cryptography.SCSessionDataEncryptor
import javax.inject.Singleton
import toothpick.InjectConstructor
import app.repository.AuthSessionStore
import app.repository.PreferencesStore
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import token.TokenReader

@Singleton
@InjectConstructor
class SCSessionUtil(
    private val sessionDataEncryptor: SCSessionDataEncryptor,
    private val preferencesRepository: PreferencesStore,
    private val tokenReader: Provider<TokenReader>
) : AuthSessionStore {

    /**
     * The stored name is turned back into the enum, with DEFAULT when none is stored. A name that
     * matches no constant makes valueOf throw.
     */
    var loginType: AuthSessionStore.LoginMethod
        get() = AuthSessionStore.LoginMethod.valueOf(preferencesRepository.getString("loginType", AuthSessionStore.LoginMethod.DEFAULT.name))
        set(loggedIn) {
            // Setting any login method also marks the session as logged in.
            setLoggedIn(true)
            preferencesRepository.putString("loginType", loggedIn.name)
        }

    override fun setLoginMethod(method: AuthSessionStore.LoginMethod) {
        loginType = method
    }

    /**
     * Like the access and refresh tokens, the password is kept only in encrypted form under its
     * own key.
     */
    var password: String
        get() = sessionDataEncryptor.decrypt(preferencesRepository.getSetting("password"))
        set(value) = saveEncrypted(encrypted = sessionDataEncryptor.encrypt(value), key = "password")

    private fun saveEncrypted(encrypted: String, key: String) {
        preferencesRepository.putString(key, encrypted)
    }

    override fun setLastLoginTime(value: Long) {
        preferencesRepository.setLastPrompt(value)
    }

    /**
     * Decrypts whatever is stored under refreshToken, which setRefreshToken writes in encrypted
     * form.
     */
    fun getRefreshToken(): String = sessionDataEncryptor.decrypt(preferencesRepository.getSetting("refreshToken"))

    override fun setRefreshToken(refreshToken: String) =
        saveEncrypted(encrypted = sessionDataEncryptor.encrypt(refreshToken), key = "refreshToken")

    var accessToken: String
        get() = sessionDataEncryptor.decrypt(preferencesRepository.getSetting("accessToken"))
        set(value) = saveEncrypted(encrypted = sessionDataEncryptor.encrypt(value), key = "accessToken")

    override fun setUserId(userId: String) {
        preferencesRepository.putString("userId", userId)
    }

    /** The token of the signed-in session, sent as bearer and in the legacy auth cookie. */
    fun readSessionToken(): String = accessToken

    /** The harmonised session's tokens, kept in the token store once taken from the web cookies. */
    fun readCaToken(): String? = runBlocking { tokenReader.get().getHarmonizedAuthorization()?.value }

    /**
     * runBlocking holds the calling thread until the token store answers, and the result is null
     * when no harmonised refresh token is stored.
     */
    fun readCaRefreshToken(): String? = runBlocking { tokenReader.get().getHarmonizedRefresh()?.value }

    /** When the harmonised session's access token expires (epoch ms); null when none is stored. */
    fun getAccessTokenExpirationTime(): Long? = runBlocking { tokenReader.get().getHarmonizedAuthorization()?.expiresAt }

    var username: String
        get() = preferencesRepository.getSetting("username")
        set(username) = preferencesRepository.putString("username", username)

    /**
     * Only the presence of the key is checked, not the boolean stored under it.
     */
    override fun isLoggedIn(): Boolean = preferencesRepository.contains("isLoggedIn")

    fun setLoggedIn(value: Boolean) {
        preferencesRepository.putBoolean("isLoggedIn", value)
    }

    fun clearSession() {
        preferencesRepository.resetPreferences()
    }

}
