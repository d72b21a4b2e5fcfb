/*
 * Stores token strings and their expiry times by key. The interface is the contract, and
 * SharedPrefsTokenDataStore keeps both kinds in one private preferences file. Tokens and expiries
 * share one key space there, so callers must give them different keys.
 */
package com.stepstone.capability.network.internal.token

import android.app.Application
import android.content.Context
import javax.inject.Inject

/**
 * Key-value storage of token values and their expiries.
 */
interface TokenDataStore {
    fun getToken(key: String): String?
    fun getExpiry(key: String): Long?
    fun saveToken(key: String, token: String)
    fun saveExpiry(key: String, expiry: Long)
    fun removeToken(key: String)
    fun removeExpiry(key: String)
}

/**
 * Keeps the tokens in the app's private shared preferences.
 */
class SharedPrefsTokenDataStore @Inject constructor(application: Application) : TokenDataStore {

    private val preferences = application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override fun getToken(key: String): String? = preferences.getString(key, null)

    /**
     * The contains check tells a missing expiry (null) apart from a stored 0, since getLong would
     * return the default 0 for both.
     */
    override fun getExpiry(key: String): Long? = if (preferences.contains(key)) preferences.getLong(key, 0L) else null

    /**
     * apply updates the in-memory map at once and writes to disk later, so a getToken that follows
     * sees the new value.
     */
    override fun saveToken(key: String, token: String) = preferences.edit().putString(key, token).apply()

    override fun saveExpiry(key: String, expiry: Long) = preferences.edit().putLong(key, expiry).apply()

    /**
     * Removing a token and removing an expiry are the same operation: the key is dropped, whatever
     * type it held.
     */
    override fun removeToken(key: String) = preferences.edit().remove(key).apply()

    override fun removeExpiry(key: String) = preferences.edit().remove(key).apply()

    private companion object {
        const val PREFERENCES_NAME = "network_kit_tokens"
    }
}
