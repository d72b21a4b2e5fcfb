package com.stepstone.base.util.datadog

import android.app.Application
import android.util.Log
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.rum.tracking.h_2
import com.stepstone.base.util.analytics.SCTrackerManager
import javax.inject.Singleton
import resources.R
import s1.e_2
import s2.a_2
import t2.b_2
import t2.g_2
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class DatadogConfigurator(
    private val application: Application,
    private val trackerManager: SCTrackerManager
) {
    private fun createConfiguration(sampleTelemetry: Float = SAMPLING_RATE): Configuration {
        return Configuration.Builder(
            logsEnabled = false,
            tracesEnabled = false,
            crashReportsEnabled = false,
            rumEnabled = true
        )
            .e(sampleTelemetry)
            .f(e_2.EU1)
            .g(h_2(true))
            .d()
    }

    private fun createCredentials(application: Application, environmentName: String, flavorName: String): Credentials {
        return Credentials(
            clientToken = application.getString(R.string.data_dog_client_token),
            envName = environmentName,
            variant = flavorName,
            rumApplicationId = application.getString(R.string.data_dog_application_id),
            serviceName = "Android App"
        )
    }

    fun initialize() {
        // Flavor and environment are fixed strings here; they are not taken from the build.
        val flavor = "examplebrand"
        val environmentName = "release"
        val credentials = createCredentials(
            application = application,
            environmentName = environmentName,
            flavorName = flavor
        )
        val configuration = createConfiguration()
        // Consent is read from trackerManager once, at initialization. Later changes must go
        // through grantConsent or revokeConsent.
        val trackingConsent = getTrackingConsent()

        s1.c_2.e(
            context = application.applicationContext,
            credentials = credentials,
            configuration = configuration,
            trackingConsent = trackingConsent
        )

        g_2.a_2()
            .a()
            .let {
                b_2.h(it)
            }

        // getLogLevel(false) always gives Log.ERROR.
        s1.c_2.p(getLogLevel(false))
    }

    private fun isTrackingAllowed(): Boolean {
        return trackerManager.c()
    }

    private fun getLogLevel(isDebug: Boolean): Int {
        return when {
            isDebug -> Log.INFO
            else -> Log.ERROR
        }
    }

    private fun getTrackingConsent(): a_2 {
        return when {
            isTrackingAllowed() -> a_2.GRANTED
            else -> a_2.NOT_GRANTED
        }
    }

    private fun updateConsent(consent: a_2) {
        // A consent change is applied only when s1.c_2.l() returns true; otherwise it is dropped.
        if (s1.c_2.l()) {
            s1.c_2.o(consent)
        }
    }

    fun revokeConsent() {
        a_2.NOT_GRANTED.let { updateConsent(it) }
    }

    fun grantConsent() {
        a_2.GRANTED.let { updateConsent(it) }
    }

    companion object {
        /**
         * Default for the sampleTelemetry value passed to .e in createConfiguration.
         */
        private const val SAMPLING_RATE = 50.0f
    }
}
