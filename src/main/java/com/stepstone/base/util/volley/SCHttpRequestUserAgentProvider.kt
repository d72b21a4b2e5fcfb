package com.stepstone.base.util.volley

import android.app.Application
import android.os.Build
import com.stepstone.base.util.SCAppVersionUtil
import com.stepstone.basewebview.config.UserAgentProvider
import toothpick.InjectConstructor

/**
 * The User-Agent of the app's HTTP calls: app name and version, then Android version and device,
 * e.g. "Jobs/5.2.0 (Android 14; Pixel 7)".
 */
@InjectConstructor
class SCHttpRequestUserAgentProvider(
    private val application: Application,
    private val appVersionUtil: SCAppVersionUtil
) : UserAgentProvider {

    override fun getUserAgent(): String {
        val appName = application.applicationInfo.loadLabel(application.packageManager).toString()
        return "$appName/${appVersionUtil.getAppVersion()} (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
    }
}
