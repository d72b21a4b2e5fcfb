package com.stepstone.base.util

import android.app.Application
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.stepstone.base.app.ApplicationApkRelatedNamingProvider
import java.io.File
import toothpick.InjectConstructor

/**
 * Intents that hand one of the app's own files to another app, shared through the app's file provider.
 */
@InjectConstructor
class SCFileIntentFactory(
    private val application: Application,
    private val namingProvider: ApplicationApkRelatedNamingProvider
) {

    fun createOpenFileIntent(file: File): Intent {
        val uri = FileProvider.getUriForFile(application, namingProvider.getFileProviderAuthority(), file)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
        return Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, mimeType)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
}
