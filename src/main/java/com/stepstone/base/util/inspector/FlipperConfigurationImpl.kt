package com.stepstone.base.util.inspector

import android.app.Application
import android.webkit.WebView
import flipper.FlipperConfiguration
import toothpick.InjectConstructor

/**
 * Opens the app to desktop inspection in development builds: its web views (job ads, apply
 * forms, profile pages) become inspectable from the desktop browser's developer tools.
 * SCInstalledApplication calls it only when DebugFlags.FLIPPER_DISABLED is false.
 */
@InjectConstructor
class FlipperConfigurationImpl : FlipperConfiguration {

    override fun initialize(application: Application) {
        WebView.setWebContentsDebuggingEnabled(true)
    }
}
