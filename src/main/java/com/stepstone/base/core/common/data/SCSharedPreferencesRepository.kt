/*
 * Wraps one preferences file with typed getters and setters. Each write goes through its own
 * editor and apply.
 */
package com.stepstone.base.core.common.data

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import toothpick.InjectConstructor

/**
 * Key-value access to the application's default shared preferences.
 */
@InjectConstructor
class SCSharedPreferencesRepository(application: Application) {

    /**
     * "<package>_preferences" in private mode is the file PreferenceManager uses for default
     * preferences, so both read the same values.
     */
    private val preferences: SharedPreferences =
        application.getSharedPreferences("${application.packageName}_preferences", Context.MODE_PRIVATE)

    fun getBoolean(key: String, defValue: Boolean = false): Boolean = preferences.getBoolean(key, defValue)

    /**
     * A stored null gives defValue, so callers never receive null.
     */
    fun getString(key: String, defValue: String = ""): String = preferences.getString(key, defValue) ?: defValue

    /**
     * Reading a key stored with another type throws ClassCastException.
     */
    fun getInt(key: String, defValue: Int): Int = preferences.getInt(key, defValue)

    fun getLong(key: String, defValue: Long): Long = preferences.getLong(key, defValue)

    /**
     * apply updates memory at once and writes to disk in the background, so a process kill right
     * after can lose the write.
     */
    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    fun remove(key: String) = preferences.edit().remove(key).apply()

    fun contains(key: String): Boolean = preferences.contains(key)

    /**
     * Removes every key in the file, including keys written by other code that uses it.
     */
    fun clearAll() = preferences.edit().clear().apply()
}
