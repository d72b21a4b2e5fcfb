/*
 * Acts as a delegated property for the user register model, cached in memory and persisted as JSON
 * in preferences under one key. A read returns the cached model, or parses the stored JSON and
 * caches it; a write updates the cache and the stored JSON together.
 */
package com.stepstone.base.data.repository

import app.repository.PreferencesStore
import com.fasterxml.jackson.databind.ObjectMapper
import com.stepstone.base.domain.model.SCUserRegisterModel
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class SCRegisterUserProfileLocalDataSource(
    private val preferencesRepository: PreferencesStore,
    private val objectMapper: ObjectMapper,
) : ReadWriteProperty<Any, SCUserRegisterModel?> {

    private var userRegister: SCUserRegisterModel? = null
        get() {
            val userLocalValue = field
            if (userLocalValue != null) {
                return userLocalValue
            }
            val userJsonValue = preferencesRepository.getSetting(KEY_USER_REGISTER)
            // A blank setting returns null and caches nothing, so the next read checks preferences
            // again.
            if (userJsonValue.isBlank()) {
                return null
            }
            // Jackson throws on malformed JSON; after a successful parse, the model is cached for
            // later reads.
            field = objectMapper.readValue(userJsonValue, SCUserRegisterModel::class.java)
            return field
        }

    override fun getValue(thisRef: Any, property: KProperty<*>): SCUserRegisterModel? = userRegister

    override fun setValue(thisRef: Any, property: KProperty<*>, value: SCUserRegisterModel?) {
        this.userRegister = value
        // A null value caches null and stores Jackson's JSON text for null, which is not blank, so
        // later reads parse it again.
        val serializedModel = objectMapper.writeValueAsString(value)
        preferencesRepository.putString(KEY_USER_REGISTER, serializedModel)
    }

    private companion object {

        private const val KEY_USER_REGISTER = "userRegister"
    }
}
