/*
 * Drives in-app updates. checkForUpdate asks the update wrapper for the current state and then
 * shows an install snackbar, waits for a running download, forces an immediate update, or offers a
 * flexible update. A flexible update is offered only when PromptTimer says enough time has passed
 * since the last saved prompt. The activity must forward its results to onUpdateFlowResult.
 */
package com.stepstone.base.screen

import android.app.Activity
import android.content.pm.PackageInfo
import android.view.View
import app.repository.ExperimentConfigStore
import app.repository.PreferencesStore
import version.PromptTimer
import app.version.isLowerVersion
import com.google.android.material.snackbar.Snackbar
import com.stepstone.base.core.common.os.SCDateProvider
import com.stepstone.base.core.tracking.wrapper.SCCrashlyticsApiWrapper
import com.stepstone.base.util.appUpdate.AppUpdateManagerApiWrapper
import com.stepstone.base.util.appUpdate.AppUpdateManagerApiWrapper.AppUpdateState
import javax.inject.Singleton
import toothpick.InjectConstructor
import app.logging.Logger

@Singleton
@InjectConstructor
class AppUpdater(
    remoteConfigPreferencesRepository: ExperimentConfigStore,
    packageInfo: PackageInfo,
    private val appUpdateManager: AppUpdateManagerApiWrapper,
    private val dateProvider: SCDateProvider,
    private val preferencesRepository: PreferencesStore,
    private val crashlytics: SCCrashlyticsApiWrapper
) {
    /**
     * Both values are read once in the constructor, so later changes to the stored remote value
     * are not seen by this instance.
     */
    private val versionName: String = packageInfo.versionName
    private val remoteConfigMinimumVersion: String = remoteConfigPreferencesRepository.getUserGroup()

    companion object {
        // These are the request codes for the two update flows, and only the mandatory one is
        // handled in onUpdateFlowResult.
        private const val FLEXIBLE_UPDATE_REQUEST_CODE = 71
        private const val MANDATORY_UPDATE_REQUEST_CODE = 70
    }

    fun checkForUpdate(activity: Activity, view: View) {
        appUpdateManager.requestUpdateInfo(
            {
                when (it) {
                    AppUpdateState.DOWNLOADED -> showUpdateReadySnackbar(view)
                    // A download is already in progress, so the code only waits for it to finish
                    // and shows no new prompt.
                    AppUpdateState.DOWNLOADING -> listenForDownload(view)
                    AppUpdateState.UPDATE_AVAILABLE -> {
                        if (isVersionAtLeastMinimum()) {
                            startImmediateUpdate(activity)
                        } else if (isUpdatePromptDue()) {
                            // The listener is registered before the flow starts, so the install
                            // snackbar appears once the flexible download completes.
                            listenForDownload(view)
                            startFlexibleUpdate(activity)
                        }
                    }
                    else -> Logger.info("App update not available")
                }
            }, ErrorLogger
        )
    }

    fun onUpdateFlowResult(requestCode: Int, resultCode: Int, activity: Activity, view: View) {
        // Any non-OK result from the mandatory flow reruns the whole check. That reopens the
        // immediate update for as long as the version stays below the minimum.
        if (requestCode == MANDATORY_UPDATE_REQUEST_CODE && resultCode != Activity.RESULT_OK) {
            checkForUpdate(activity, view)
        }
    }

    private fun isUpdatePromptDue() =
        PromptTimer.isDue(dateProvider.getCurrentTime(), getLastPromptTime())

    private fun listenForDownload(view: View) {
        appUpdateManager.registerDownloadedListener { showUpdateReadySnackbar(view) }
    }

    // True when the installed version is lower than the remote minimum version.
    private fun isVersionAtLeastMinimum(): Boolean {
        // This parse sits outside the try, so a non-numeric versionName throws instead of being
        // logged. For example, "5.2.1" becomes [5, 2, 1].
        val currentVersion = versionName.split('.').map(String::toInt)
        try {
            val minSupportedVersion = remoteConfigMinimumVersion.split('.').map(String::toInt)
            val isLowerVersion = isLowerVersion(currentVersion, minSupportedVersion)
            if (isLowerVersion) {
                return true
            }
        } catch (nfe: NumberFormatException) {
            // A malformed remote value is logged and treated as not below the minimum, so no
            // mandatory update is forced.
            crashlytics.logException(NumberFormatException("incorrect format remote config minimum app version name. ${nfe.message}"))
        }
        return false
    }

    private fun startFlexibleUpdate(activity: Activity) {
        appUpdateManager.startFlexibleUpdate(activity, FLEXIBLE_UPDATE_REQUEST_CODE)
        // Saving the time here keeps isUpdatePromptDue false on later checks until PromptTimer
        // considers the prompt due again.
        savePromptTime()
    }

    private fun startImmediateUpdate(activity: Activity) {
        appUpdateManager.startImmediateUpdate(activity, MANDATORY_UPDATE_REQUEST_CODE)
    }

    private fun showUpdateReadySnackbar(view: View) {
        Snackbar
            .make(
                view,
                "An update is ready to install",
                Snackbar.LENGTH_INDEFINITE
            )
            .apply {
                // The snackbar is indefinite, so it stays until the user acts on it. Tapping
                // INSTALL calls completeUpdate.
                setAction("INSTALL") { onInstallClicked(it) }
                show()
            }
    }

    private fun onInstallClicked(view: View) {
        appUpdateManager.completeUpdate()
    }

    private fun savePromptTime() {
        preferencesRepository.setLastPrompt((dateProvider.getCurrentTime()))
    }

    private fun getLastPromptTime(): Long =
        preferencesRepository.getLastPrompt()

    /**
     * Failures from requestUpdateInfo are only logged, and no update UI is shown.
     */
    private object ErrorLogger : (Exception) -> Unit {
        override fun invoke(exception: Exception) {
            Logger.error(exception)
        }
    }
}
