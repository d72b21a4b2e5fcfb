/*
 * Application subclass that installs the installed-app DI modules when the base scope is set up
 * and, once onCreate has run, starts Flipper unless DebugFlags turns it off.
 */
package com.stepstone.installed

import android.app.Application
import app.drawable2.DebugFlags
import flipper.FlipperConfiguration
import com.stepstone.base.app.SCBaseApplication
import com.stepstone.installed.di.InstalledScopeConfiguration
import javax.inject.Inject
import app.logging.Logger

open class SCInstalledApplication : SCBaseApplication() {

    /**
     * Lateinit, so reading it before injection has filled it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    protected lateinit var flipperConfiguration: FlipperConfiguration

    protected open fun initFlipper() {
        if (!DebugFlags.FLIPPER_DISABLED) {
            flipperConfiguration.initialize(this)
        }
    }

    override fun setUpBaseScope() {
        // createModules returns an array, spread here into installModules' vararg; subclasses
        // change the installed modules by overriding createModules.
        InstalledScopeConfiguration.installModules(*createModules(this))
        Logger.log("Base scope set up in Application")
    }

    override fun onCreate() {
        // Kept before initFlipper so the base setup runs first; initFlipper reads the injected
        // flipperConfiguration.
        super.onCreate()
        initFlipper()
    }

    protected open fun createModules(application: Application) = InstalledScopeConfiguration.getModules(application)
}
