package com.stepstone.base.util

import android.app.Application
import toothpick.InjectConstructor

@InjectConstructor
class SCAppVersionUtil(private val application: Application) {

    /**
     * The installed version name, or "" when the package can't be read.
     */
    fun getAppVersion(): String =
        application.packageManager.getPackageInfo(application.packageName, 0).versionName.orEmpty()
}
