/*
 * Supplies the file manager's page-view reporters, both built on the application: the manager
 * screen gets the CV reporter, the selection screen gets the other-documents reporter, and each
 * call creates a new one.
 */
package com.stepstone.feature.filemanager.util.analytics.command.pageview.factory

import android.app.Application
import app.tracking.filemanager.CvFileManagerReporter
import app.tracking.filemanager.OtherDocumentsFileManagerReporter
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
internal class SCFileManagerPageViewFactory(private val application: Application) {
    fun createManagerPageView() = CvFileManagerReporter(application)
    fun createSelectionPageView() = OtherDocumentsFileManagerReporter(application)
}
