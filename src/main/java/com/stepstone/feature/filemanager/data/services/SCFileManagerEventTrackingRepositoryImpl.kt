/*
 * Sends file manager analytics events. Each method has the event factory build one event from its
 * arguments and passes that event to the tracker manager, with no other logic. The class is
 * annotated as a singleton, so one instance is shared within its injection scope.
 */
package com.stepstone.feature.filemanager.data.services

import android.net.Uri
import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.feature.filemanager.domain.repository.FileManagerEventTrackingRepository
import com.stepstone.feature.filemanager.util.analytics.command.event.factory.SCFileManagerEventFactory
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
internal class SCFileManagerEventTrackingRepositoryImpl(
    private val trackerManager: SCTrackerManager,
    private val eventFactory: SCFileManagerEventFactory
) : FileManagerEventTrackingRepository {

    /**
     * isCvType is nullable only here, and a null value goes to the factory unchanged.
     */
    override fun trackEvent(isCvType: Boolean?, trackName: String, trackData: Map<String, String>) {
        trackerManager.track(eventFactory.createTrackEvent(isCvType, trackName, trackData))
    }

    override fun trackFilePicked(uri: Uri) {
        trackerManager.track(eventFactory.createUriEvent(uri))
    }

    override fun trackSelection(selectedDocumentsAmount: Int, isCvType: Boolean) {
        trackerManager.track(eventFactory.createSelectionEvent(selectedDocumentsAmount, isCvType))
    }

    override fun trackFailure(failReason: List<String>, isCvType: Boolean) {
        trackerManager.track(eventFactory.createFailEvent(failReason, isCvType))
    }
}
