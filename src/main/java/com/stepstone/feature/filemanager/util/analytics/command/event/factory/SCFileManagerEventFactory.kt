/*
 * Builds the file manager's analytics events, each bound to the application given at construction.
 * Only the generic track event varies its name by the nullable CV flag; the other events pass
 * their data through unchanged.
 */
package com.stepstone.feature.filemanager.util.analytics.command.event.factory

import android.app.Application
import android.net.Uri
import com.stepstone.base.util.analytics.command.event.AnalyticsEvent as TrackEvent
import com.stepstone.feature.filemanager.util.analytics.command.event.FileManagerFailEvent
import com.stepstone.feature.filemanager.util.analytics.command.event.FileManagerSelectionEvent
import com.stepstone.feature.filemanager.util.analytics.command.event.FileManagerUriEvent
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
internal class SCFileManagerEventFactory(private val application: Application) {

    /**
     * The name is used as a format string: with true, "Upload %s" becomes "Upload CV", and with
     * false it becomes "Upload Doc". With null the name is passed unchanged, so any specifier in
     * it stays as written.
     */
    fun createTrackEvent(isCvType: Boolean?, trackName: String, trackData: Map<String, String>) =
        when (isCvType) {
            null -> TrackEvent(application, trackName, trackData)
            true -> TrackEvent(application, trackName.format("CV"), trackData)
            false -> TrackEvent(application, trackName.format("Doc"), trackData)
        }

    fun createUriEvent(uri: Uri) = FileManagerUriEvent(application, uri)

    fun createSelectionEvent(selectedDocumentsAmount: Int, isCvType: Boolean) =
        FileManagerSelectionEvent(application, selectedDocumentsAmount, isCvType)

    fun createFailEvent(failReason: List<String>, isCvType: Boolean) = FileManagerFailEvent(application, failReason, isCvType)
}
