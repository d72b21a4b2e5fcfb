/*
 * Wraps the Play Core update manager so callers get a simple update state and can start an update
 * flow. requestUpdateInfo fetches the update info asynchronously, caches it and reports it to the
 * caller as an AppUpdateState. Both start*Update methods reuse that cached info, so they do
 * nothing until a request has succeeded. registerDownloadedListener keeps at most one
 * install-state listener registered and removes it when the download finishes, fails or is
 * canceled. Being a singleton, the cached info and the listener are shared by all callers.
 */
package com.stepstone.base.util.appUpdate

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import javax.inject.Singleton
import com.google.android.gms.tasks.Task
import toothpick.InjectConstructor

@InjectConstructor
@Singleton
class AppUpdateManagerApiWrapper(
    private val appUpdateManager: AppUpdateManager
) {
    /**
     * Written only by onAppUpdateInfoReady, so it stays null until the first successful info
     * request and then holds the latest result.
     */
    private var appUpdateInfo: AppUpdateInfo? = null

    /**
     * The one listener currently registered through this wrapper, or null once it has been
     * released.
     */
    private var downloadedListener: InstallStateUpdatedListener? = null

    enum class AppUpdateState {
        DOWNLOADED, DOWNLOADING, UPDATE_AVAILABLE, UPDATE_NOT_AVAILABLE;

        companion object {

            /**
             * Install status is checked before availability, so a started download wins even if an
             * update is also reported available. For example, DOWNLOADING together with
             * UPDATE_AVAILABLE yields DOWNLOADING.
             */
            fun fromUpdateInfo(info: AppUpdateInfo): AppUpdateState {
                val installStatus = info.installStatus()
                val updateAvailability = info.updateAvailability()

                return when {
                    installStatus == InstallStatus.DOWNLOADED -> DOWNLOADED
                    installStatus == InstallStatus.DOWNLOADING -> DOWNLOADING
                    updateAvailability == UpdateAvailability.UPDATE_AVAILABLE -> UPDATE_AVAILABLE
                    else -> UPDATE_NOT_AVAILABLE
                }
            }
        }
    }

    /**
     * Both callbacks run later from the Play task's listeners, and only the success path caches
     * the info.
     */
    fun requestUpdateInfo(onSuccessListener: (AppUpdateState) -> Unit, onFailureListener: (Exception) -> Unit) {
        appUpdateManager.appUpdateInfo.apply {
            addOnSuccessListener { info ->
                onAppUpdateInfoReady(onSuccessListener, info)
            }
            addOnFailureListener { e -> notifyFailure(onFailureListener, e) }
        }
    }

    /**
     * Does nothing if no info is cached yet, and the caller gets no signal of this.
     */
    fun startImmediateUpdate(activity: Activity, requestCode: Int) {
        appUpdateInfo?.let {
            appUpdateManager.startUpdateFlowForResult(it, AppUpdateType.IMMEDIATE, activity, requestCode)
        }
    }

    fun startFlexibleUpdate(activity: Activity, requestCode: Int) {
        appUpdateInfo?.let {
            appUpdateManager.startUpdateFlowForResult(it, AppUpdateType.FLEXIBLE, activity, requestCode)
        }
    }

    /**
     * Returns the Play task so the caller can observe whether installing the downloaded update
     * succeeded.
     */
    fun completeUpdate(): Task<Void> = appUpdateManager.completeUpdate()

    fun registerDownloadedListener(onDownloadedListener: () -> Unit) {
        // Releasing the previous listener first keeps only one registered, so an older callback
        // cannot fire alongside the new one.
        downloadedListener?.let { releaseDownloadedListener(it) }
        val listener = object : InstallStateUpdatedListener {
            override fun onStateUpdate(installState: InstallState) {
                // DOWNLOADED notifies the callback; FAILED and CANCELED only remove the listener.
                when (installState.installStatus()) {
                    InstallStatus.DOWNLOADED -> {
                        // The listener is released before the callback runs, so the callback can
                        // register a new listener without this release clearing it afterwards.
                        releaseDownloadedListener(this)
                        onDownloadedListener()
                    }
                    // Any other status, such as DOWNLOADING, leaves the listener registered.
                    InstallStatus.FAILED, InstallStatus.CANCELED -> releaseDownloadedListener(this)
                }
            }
        }
        downloadedListener = listener
        appUpdateManager.registerListener(listener)
    }

    private fun releaseDownloadedListener(listener: InstallStateUpdatedListener) {
        appUpdateManager.unregisterListener(listener)
        // The identity check makes sure that a stale listener being released cannot null out a
        // newer listener's reference.
        if (downloadedListener === listener) downloadedListener = null
    }

    private fun onAppUpdateInfoReady(onSuccessListener: (AppUpdateState) -> Unit, appUpdateInfo: AppUpdateInfo) {
        this.appUpdateInfo = appUpdateInfo
        onSuccessListener(AppUpdateState.fromUpdateInfo(appUpdateInfo))
    }

    private fun notifyFailure(onFailureListener: (Exception) -> Unit, exception: Exception) {
        onFailureListener(exception)
    }
}
