/*
 * Reports the file manager's page view by picking one of two page-view commands from the factory
 * and handing it to the tracker manager.
 */
package com.stepstone.feature.filemanager.data.services

import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.feature.filemanager.domain.repository.FileManagerPageViewTrackingRepository
import com.stepstone.feature.filemanager.util.analytics.command.pageview.factory.SCFileManagerPageViewFactory
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
internal class SCFileManagerPageViewTrackingRepositoryImpl(
    private val trackerManager: SCTrackerManager,
    private val pageViewFactory: SCFileManagerPageViewFactory
) : FileManagerPageViewTrackingRepository {

    /**
     * The CV screen and the other-documents screen report different page views.
     */
    override fun trackPageView(isCvType: Boolean) {
        // true selects the manager page view and false the selection page view. The choice is made
        // afresh on each call.
        trackerManager.track(
            if (isCvType) pageViewFactory.createManagerPageView() else pageViewFactory.createSelectionPageView()
        )
    }
}
