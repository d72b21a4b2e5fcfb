package com.stepstone.base.util

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import toothpick.InjectConstructor

/**
 * Builds the intents that leave the app for other apps, and tells whether any app handles one.
 */
@InjectConstructor
class SCIntentUtil(private val application: Application) {

    fun canHandleIntent(intent: Intent): Boolean = intent.resolveActivity(application.packageManager) != null

    fun createViewIntent(uri: Uri): Intent = Intent(Intent.ACTION_VIEW, uri)

    fun createWebPageIntent(url: String): Intent = createViewIntent(Uri.parse(url))

    fun createGenericBrowserIntent(url: String): Intent =
        createWebPageIntent(url).addCategory(Intent.CATEGORY_BROWSABLE)

    fun createPackageBrowserIntent(uri: Uri, packageName: String): Intent =
        createViewIntent(uri).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(packageName)

    /**
     * Any openable document, for attaching a file.
     */
    fun createFilePickerIntent(): Intent = Intent(Intent.ACTION_GET_CONTENT)
        .setType("*/*")
        .addCategory(Intent.CATEGORY_OPENABLE)

    /**
     * The app's page in the Play Store app.
     */
    fun createHelpIntent(): Intent = createWebPageIntent("market://details?id=${application.packageName}")

    /**
     * The app's Play Store page on the web, for devices without the Play Store app.
     */
    fun createHelpFallbackIntent(): Intent =
        createWebPageIntent("https://play.google.com/store/apps/details?id=${application.packageName}")

    fun createShareIntent(subject: String, message: String, title: String): Intent {
        val sendIntent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, message)
        return Intent.createChooser(sendIntent, title)
    }

    /**
     * Only e-mail apps answer the mailto: scheme.
     */
    fun createEmailIntent(addresses: Array<String>, subject: String, body: String): Intent =
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, addresses)
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)

    /**
     * The system's details screen of this app, where its permissions are granted.
     */
    fun createSettingsIntent(): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", application.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
