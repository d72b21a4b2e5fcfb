/*
 * Builds the intent for the file manager screen, storing the caller's attachment type under
 * "attachmentType".
 */
package com.stepstone.installed.presentation

import android.content.Context
import android.content.Intent
import com.stepstone.feature.filemanager.presentation.view.SCFileManagerActivity
import navigation.FileManagerIntentFactory
import toothpick.InjectConstructor

@InjectConstructor
internal class SCFileManagerIntentFactoryImpl : FileManagerIntentFactory {
    override fun createFileManagerIntent(context: Context, attachmentType: String): Intent {
        // putExtra returns the same intent, so this chained call yields it directly.
        return Intent(context, SCFileManagerActivity::class.java)
            .putExtra("attachmentType", attachmentType)
    }
}
