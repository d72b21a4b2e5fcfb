package com.stepstone.base.util

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.features.FeatureFlag
import app.features.StringFeatureFlag
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Debug overrides of feature flags, stored under each flag's debugFlag key. A flag whose key was
 * never written has no override (null).
 */
@Singleton
class SCDebugPreferencesUtil @Inject constructor(private val application: Application) {

    private val preferences: SharedPreferences
        get() = application.getSharedPreferences(DEBUG_PREFERENCES, Context.MODE_PRIVATE)

    fun getFeatureEnabled(featureConfig: FeatureFlag): Boolean? =
        featureConfig.debugFlag?.takeIf { preferences.contains(it) }?.let { preferences.getBoolean(it, featureConfig.defaultValue) }

    fun getFeatureValue(featureConfig: StringFeatureFlag): String? =
        featureConfig.debugFlag?.let { preferences.getString(it, null) }

    private companion object {
        const val DEBUG_PREFERENCES = "debug_preferences"
    }
}
