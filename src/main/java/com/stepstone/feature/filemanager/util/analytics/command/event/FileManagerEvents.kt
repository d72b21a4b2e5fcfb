package com.stepstone.feature.filemanager.util.analytics.command.event

import android.app.Application
import android.net.Uri
import com.stepstone.base.util.analytics.command.event.AnalyticsEvent

/** A file was picked for upload; only the kind of source (scheme and host) is reported, not the path. */
class FileManagerUriEvent(application: Application, uri: Uri) : AnalyticsEvent(
    application,
    "File Manager File Picked",
    mapOf("source" to listOfNotNull(uri.scheme, uri.authority).joinToString("://"))
)

/** The selection was saved with this many documents. */
class FileManagerSelectionEvent(application: Application, selectedDocumentsAmount: Int, isCvType: Boolean) : AnalyticsEvent(
    application,
    if (isCvType) "File Manager CV Selected" else "File Manager Doc Selected",
    mapOf("documents" to selectedDocumentsAmount.toString())
)

/** An upload failed for these reasons. */
class FileManagerFailEvent(application: Application, failReason: List<String>, isCvType: Boolean) : AnalyticsEvent(
    application,
    if (isCvType) "File Manager CV Upload Failed" else "File Manager Doc Upload Failed",
    mapOf("reason" to failReason.joinToString(","))
)
