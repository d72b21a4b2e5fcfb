package com.stepstone.feature.filemanager.domain.repository

/**
 * Page views of the file manager screen, one per attachment type it is opened for.
 */
interface FileManagerPageViewTrackingRepository {
    fun trackPageView(isCvType: Boolean)
}
