/*
 * Answers feature-toggle queries from configuration resources. Opt-in holds when the configured
 * screen type is 2, rollout reads a tablet flag, and active is exactly the negation of rollout.
 */
package com.stepstone.base.data.repository

import android.app.Application
import android.content.res.Resources
import javax.inject.Inject
import javax.inject.Singleton
import app.repository.FeatureToggles
import res.R

@Singleton
class SCDeviceConfigurationRepositoryImpl @Inject constructor(application: Application) : FeatureToggles {

    /**
     * Resources are fetched on first use; each query then reads its value fresh.
     */
    private val resources: Resources by lazy { application.resources }

    val screenType: Int
        get() = resources.getInteger(R.integer.sc_configuration_screen_type)

    override fun isOptedIn(): Boolean = screenType == 2

    override fun isRolledOut(): Boolean = resources.getBoolean(R.bool.sc_configuration_is_tablet)

    override fun isActive(): Boolean = !isRolledOut()
}
