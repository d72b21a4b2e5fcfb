package com.stepstone.base.data.repository

import android.app.Application
import resources.R
import toothpick.InjectConstructor
import javax.inject.Singleton

/** The keys the app sends to the APIs it calls, from the app's configuration resources. */
@Singleton
@InjectConstructor
class ApisConfigRepository(private val application: Application) {

    fun getApiKey(): String = application.getString(R.string.sc_settings_apis_api_key)
}
