/*
 * Acts as a Kotlin property delegate for the user profile. It is backed by the "user" preference,
 * which holds Jackson JSON, plus an in-memory cache.
 */
package com.stepstone.base.data.repository

import app.repository.PreferencesStore
import com.fasterxml.jackson.databind.ObjectMapper
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import user.UserDataModel

@Singleton
class SCUserProfileLocalDataSource @Inject constructor(
    private val preferencesRepository: PreferencesStore,
    private val objectMapper: ObjectMapper
) : ReadWriteProperty<Any, UserDataModel?> {

    private var cachedProfile: UserDataModel? = null

    /**
     * A blank stored string yields null without caching, so each later read retries preferences
     * until a profile is parsed or set.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): UserDataModel? =
        cachedProfile
            ?: preferencesRepository.getSetting("user")
                .takeIf { it.isNotBlank() }
                ?.let {
                    objectMapper.readValue(it, UserDataModel::class.java)
                }
                ?.also {
                    cachedProfile = it
                }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: UserDataModel?) {
        // Setting a non-null value serves later reads from memory. Setting null clears the cache,
        // so the next read goes back to preferences.
        cachedProfile = value
        preferencesRepository.putString(
            "user",
            objectMapper.writeValueAsString(value)
        )
    }

}
