package com.stepstone.installed

import dagger.hilt.android.HiltAndroidApp

/**
 * The application class: Hilt's component (Hilt_HiltApplication) over the Toothpick-based
 * SCInstalledApplication.
 */
@HiltAndroidApp
class HiltApplication : Hilt_HiltApplication()
