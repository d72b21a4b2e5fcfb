package com.stepstone.feature.filemanager.presentation.view.list.listener

import app.attachments.FileInfoModel

/**
 * What a file manager row reports: a tap (or its menu's select/deselect entry), the preview entry
 * and the delete entry.
 */
interface FileSettingsListener {
    fun onFileSelectionChanged(fileInfo: FileInfoModel)
    fun onPreviewClicked(fileInfo: FileInfoModel)
    fun onDeleteClicked(fileInfo: FileInfoModel)
}
