/*
 * Initializes the Datadog SDK and its RUM feature on the EU1 site. The client token and
 * application id come from string resources, while the environment and variant names are fixed.
 * The initial tracking consent comes from the tracker manager. grantConsent and revokeConsent only
 * take effect after initialize has run, because updateConsent drops changes while the SDK is
 * uninitialized.
 */
package com.stepstone.base.util.datadog

import android.app.Application
import android.util.Log
import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.rum.Rum
import com.datadog.android.rum.RumConfiguration
import com.datadog.android.rum.tracking.ActivityViewTrackingStrategy
import com.stepstone.base.util.analytics.SCTrackerManager
import javax.inject.Singleton
import resources.R
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class DatadogConfigurator(
    private val application: Application,
    private val trackerManager: SCTrackerManager
) {
    private fun createConfiguration(application: Application, environmentName: String, flavorName: String): Configuration {
        return Configuration.Builder(
            clientToken = application.getString(R.string.data_dog_client_token),
            env = environmentName,
            variant = flavorName,
            service = "Android App"
        )
            .useSite(DatadogSite.EU1)
            .build()
    }

    /**
     * The telemetry sample rate defaults to SAMPLING_RATE, i.e. 50 percent. Activities are tracked
     * as RUM views.
     */
    private fun createRumConfiguration(application: Application, sampleTelemetry: Float = SAMPLING_RATE): RumConfiguration {
        return RumConfiguration.Builder(application.getString(R.string.data_dog_application_id))
            .setTelemetrySampleRate(sampleTelemetry)
            .useViewTrackingStrategy(ActivityViewTrackingStrategy(true))
            .build()
    }

    /**
     * Datadog.initialize must run before Rum.enable, because the RUM feature registers with an
     * already initialized SDK.
     */
    fun initialize() {
        val flavor = "examplebrand"
        val environmentName = "release"
        val configuration = createConfiguration(
            application = application,
            environmentName = environmentName,
            flavorName = flavor
        )
        // Consent is read only once, here. Later changes reach the SDK only through grantConsent
        // or revokeConsent.
        val trackingConsent = getTrackingConsent()

        Datadog.initialize(
            context = application.applicationContext,
            configuration = configuration,
            trackingConsent = trackingConsent
        )

        Rum.enable(createRumConfiguration(application))

        // Because false is passed, getLogLevel returns Log.ERROR, so the SDK logs only errors.
        Datadog.setVerbosity(getLogLevel(false))
    }

    private fun isTrackingAllowed(): Boolean {
        return trackerManager.isTrackingAllowed
    }

    private fun getLogLevel(isDebug: Boolean): Int {
        return when {
            isDebug -> Log.INFO
            else -> Log.ERROR
        }
    }

    private fun getTrackingConsent(): TrackingConsent {
        return when {
            isTrackingAllowed() -> TrackingConsent.GRANTED
            else -> TrackingConsent.NOT_GRANTED
        }
    }

    private fun updateConsent(consent: TrackingConsent) {
        // A consent change is applied only once the SDK is initialized; otherwise it is dropped.
        if (Datadog.isInitialized()) {
            Datadog.setTrackingConsent(consent)
        }
    }

    /**
     * This has no effect if initialize has not been called yet.
     */
    fun revokeConsent() {
        TrackingConsent.NOT_GRANTED.let { updateConsent(it) }
    }

    /**
     * Like revokeConsent, this is dropped if the SDK is not yet initialized.
     */
    fun grantConsent() {
        TrackingConsent.GRANTED.let { updateConsent(it) }
    }

    companion object {
        /**
         * Default for the telemetry sample rate of the RUM configuration.
         */
        private const val SAMPLING_RATE = 50.0f
    }
}
