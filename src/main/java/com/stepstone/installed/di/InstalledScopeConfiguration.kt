/*
 * Gathers the Toothpick modules of the application scope and installs them into
 * DependencyLocator's scope. getModules only builds the module objects, so nothing in them can be
 * injected until they are passed to installModules. Only SCInstalledApplicationModule and
 * ResultListFeatureModule need the Application; the other thirteen are built without arguments.
 */
package com.stepstone.installed.di

import android.app.Application
import com.stepstone.base.core.assistedlogin.di.SCAssistedLoginFeatureModule
import com.stepstone.feature.alerts.di.SCAlertsFeatureModule
import com.stepstone.feature.discover.di.SCDiscoverFeatureModule
import com.stepstone.feature.filemanager.di.SCFileManagerFeatureModule
import com.stepstone.feature.firstvisit.di.FirstVisitFeatureModule
import com.stepstone.feature.login.di.SCLoginFeatureModule
import com.stepstone.feature.myjobs.di.SCMyJobsFeatureModule
import com.stepstone.feature.resultlist.di.ResultListFeatureModule
import com.stepstone.feature.skills.di.SCSkillsFeatureModule
import com.stepstone.feature.splash.di.SCSplashFeatureModule
import locator.DependencyLocator
import toothpick.config.Module

/**
 * The modules of the application (root) scope, and their installation there.
 */
object InstalledScopeConfiguration {

    /**
     * Builds fifteen modules on every call: the five from this package first, then ten imported
     * feature modules, all as new objects in a new array.
     */
    fun getModules(application: Application): Array<Module> = arrayOf(
        SCInstalledApplicationModule(application),
        GlobalConfigurationModule(),
        HiltAdapterModule(),
        SCAdditionalActivityModulesProviderModule(),
        SCFileManagerInterfaceModule(),
        SCSplashFeatureModule(),
        FirstVisitFeatureModule(),
        SCLoginFeatureModule(),
        SCAssistedLoginFeatureModule(),
        SCAlertsFeatureModule(),
        SCMyJobsFeatureModule(),
        SCDiscoverFeatureModule(),
        SCSkillsFeatureModule(),
        SCFileManagerFeatureModule(),
        ResultListFeatureModule(application),
    )

    fun installModules(vararg modules: Module) {
        // The spread operator passes the vararg on unchanged, so the modules reach the scope in
        // the order the caller gave them.
        DependencyLocator.scope.installModules(*modules)
    }
}
