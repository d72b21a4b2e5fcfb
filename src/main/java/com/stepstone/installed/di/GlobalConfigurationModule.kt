/*
 * DI module binding three app-level interfaces to their implementations: the app naming provider,
 * the Flipper configuration and the debug-view intent factory.
 */
package com.stepstone.installed.di

import com.stepstone.base.app.ApplicationApkRelatedNamingProvider
import com.stepstone.base.util.inspector.FlipperConfigurationImpl
import com.stepstone.installed.app.ApplicationApkRelatedNamingProviderImpl
import com.stepstone.installed.presentation.DebugViewIntentFactoryImpl
import debugview.DebugViewIntentFactory
import flipper.FlipperConfiguration
import toothpick.config.Module
import toothpick.ktp.binding.bind

class GlobalConfigurationModule : Module() {
    init {
        bind<ApplicationApkRelatedNamingProvider>().toClass<ApplicationApkRelatedNamingProviderImpl>()
        // This is the implementation handed to SCInstalledApplication's injected
        // FlipperConfiguration field when this module is in its scope.
        bind<FlipperConfiguration>().toClass<FlipperConfigurationImpl>()
        bind<DebugViewIntentFactory>().toClass<DebugViewIntentFactoryImpl>()
    }
}
