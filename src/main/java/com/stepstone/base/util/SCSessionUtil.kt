package com.stepstone.base.util

import com.stepstone.base.core.common.cryptography.SCSessionDataEncryptor
import javax.inject.Singleton
import toothpick.InjectConstructor
import app.repository.AuthSessionStore
import app.repository.PreferencesStore

@Singleton
@InjectConstructor
class SCSessionUtil(
    private val sessionDataEncryptor: SCSessionDataEncryptor,
    private val preferencesRepository: PreferencesStore
) : AuthSessionStore {

    /**
     * Setting a login method also marks the session logged in. valueOf throws if the stored name
     * is not a LoginMethod constant.
     */
    override var loginMethod: AuthSessionStore.LoginMethod
        get() = AuthSessionStore.LoginMethod.valueOf(preferencesRepository.getString("loginType", AuthSessionStore.LoginMethod.DEFAULT.name))
        set(loggedIn) {
            isLoggedIn = true
            preferencesRepository.putString("loginType", loggedIn.name)
        }

    /**
     * Password and tokens are stored encrypted under their own keys and decrypted on every read.
     */
    override var password: String
        get() = sessionDataEncryptor.decrypt(preferencesRepository.getSetting("password"))
        set(value) = saveEncrypted(encrypted = sessionDataEncryptor.encrypt(value), key = "password")

    private fun saveEncrypted(encrypted: String, key: String) {
        preferencesRepository.putString(key, encrypted)
    }

    override fun setLastLoginTime(value: Long) {
        preferencesRepository.setLastPrompt(value)
    }

    override var refreshToken: String
        get() = sessionDataEncryptor.decrypt(preferencesRepository.getSetting("refreshToken"))
        set(value) = saveEncrypted(encrypted = sessionDataEncryptor.encrypt(value), key = "refreshToken")

    override var accessToken: String
        get() = sessionDataEncryptor.decrypt(preferencesRepository.getSetting("accessToken"))
        set(value) = saveEncrypted(encrypted = sessionDataEncryptor.encrypt(value), key = "accessToken")

    override var username: String
        get() = preferencesRepository.getSetting("username")
        set(username) = preferencesRepository.putString("username", username)

    /**
     * This reports only whether the key exists, not its stored value, so writing false still reads
     * back as true.
     */
    override var isLoggedIn: Boolean
        get() = preferencesRepository.contains("isLoggedIn")
        set(value) {
            preferencesRepository.putBoolean("isLoggedIn", value)
        }

    /**
     * Wipes every stored preference, not only session keys.
     */
    fun clearSession() {
        preferencesRepository.resetPreferences()
    }

}
