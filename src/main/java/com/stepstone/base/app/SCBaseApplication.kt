package com.stepstone.base.app

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkerFactory
import app.contracts.BackgroundNotificationService
import app.contracts.FeatureResolver
import app.repository.PreferencesStore
import com.stepstone.base.app.lifecycle.SCApplicationLifecycleHandler
import com.stepstone.base.app.lifecycle.SCRecentSearchNotificationHandler
import com.stepstone.base.util.analytics.SCTrackerConfigurator
import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.base.util.datadog.DatadogConfigurator
import javax.inject.Inject
import locator.DependencyLocator

/**
 * Base Application: sets up the application (root) Toothpick scope, injects itself from it
 * (SCBaseApplication__MemberInjector), then starts the trackers and Datadog. WorkManager takes its
 * worker factory from here.
 */
abstract class SCBaseApplication : Application(), Configuration.Provider {

    @Inject
    protected lateinit var applicationLifecycleHandler: SCApplicationLifecycleHandler
    @Inject
    protected lateinit var workManagerWorkerFactory: WorkerFactory
    @Inject
    protected lateinit var recentSearchNotificationHandler: SCRecentSearchNotificationHandler
    @Inject
    protected lateinit var trackerConfigurator: SCTrackerConfigurator
    @Inject
    protected lateinit var trackerManager: SCTrackerManager
    @Inject
    protected lateinit var backgroundNotificationService: BackgroundNotificationService
    @Inject
    protected lateinit var preferencesRepository: PreferencesStore
    @Inject
    protected lateinit var featureResolver: FeatureResolver
    @Inject
    protected lateinit var datadogConfigurator: DatadogConfigurator

    /** The app's work runs in its one process, which is named after the package. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workManagerWorkerFactory).setDefaultProcessName(packageName).build()

    /** Installs the application's modules in the root scope; runs before anything is injected. */
    protected abstract fun setUpBaseScope()

    override fun onCreate() {
        super.onCreate()
        setUpBaseScope()
        DependencyLocator.inject(this)
        registerActivityLifecycleCallbacks(applicationLifecycleHandler)
        trackerConfigurator.registerTrackers(trackerManager)
        datadogConfigurator.initialize()
    }
}
