/*
 * Supplies app-specific names: the application name from a string resource, the same value as the
 * notification channel name, and fixed package name and file-provider authority strings; one
 * instance is shared per scope.
 */
package com.stepstone.installed.app

import android.app.Application
import com.saongroup.irishjobs.R
import com.stepstone.base.app.ApplicationApkRelatedNamingProvider
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class ApplicationApkRelatedNamingProviderImpl(
    private val application: Application
) : ApplicationApkRelatedNamingProvider {
    override fun getApplicationName(): String = application.getString(R.string.registration_app_name)

    /** Notifications are grouped under the app's name. */
    override fun getChannelName(): String = getApplicationName()

    override fun getPackageName(): String = "com.example.jobboard"

    /**
     * For androidx FileProvider this must equal the authority declared in the manifest, or URI
     * creation fails.
     */
    override fun getFileProviderAuthority(): String = "com.example.jobboard.files"
}
