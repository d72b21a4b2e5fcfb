/*
 * Routes file-manager actions to the injected host Activity: opening an attachment in an external
 * app, finishing the screen, or launching a file picker. openAttachment gets the attachment's file
 * from the upload repository and builds an open-file intent. It starts that intent only when some
 * installed app can handle it. Otherwise it looks up a store URI for the attachment's MIME type
 * and shows a dialog built from it.
 */
package com.stepstone.feature.filemanager.presentation.navigation

import android.app.Activity
import com.stepstone.base.core.common.data.SCFileRepository
import com.stepstone.base.presentation.common.view.factory.SCGooglePlayStoreDialogFactory
import com.stepstone.base.util.SCFileIntentFactory
import com.stepstone.base.util.SCIntentUtil
import app.repository.FileUploadRepository
import app.attachments.AttachmentModel
import toothpick.InjectConstructor
import scope.ActivityScope
import javax.inject.Singleton

@Singleton
@InjectConstructor
@ActivityScope
class SCFileManagerNavigator
    constructor(
        private val activity: Activity,
        private val intentUtil: SCIntentUtil,
        private val googlePlayStoreDialogFactory: SCGooglePlayStoreDialogFactory,
        private val fileIntentFactory: SCFileIntentFactory,
        private val fileRepository: SCFileRepository,
        private val attachmentRepository: FileUploadRepository
    ) {

        fun openAttachment(userAttachmentModel: AttachmentModel) {
            val file = attachmentRepository.getAttachmentFile(userAttachmentModel)
            val intent = fileIntentFactory.createOpenFileIntent(file)
            // The check comes first because startActivity throws ActivityNotFoundException when no
            // app matches the intent.
            if (intentUtil.canHandleIntent(intent)) {
                activity.startActivity(intent)
            } else {
                // No installed app can open the file, so offer one from the Play Store
                val attachmentMimeType = userAttachmentModel.getMimeType()
                val appStoreUri = fileRepository.getAppStoreUri(attachmentMimeType)
                googlePlayStoreDialogFactory.createDialog(activity, appStoreUri).show()
            }
        }

        fun close() {
            activity.finish()
        }

        fun pickFile() {
            // The picked file comes back through the activity's result callback tagged with
            // request code 23, so the receiving code must check for that same value.
            activity.startActivityForResult(intentUtil.createFilePickerIntent(), 23)
        }
    }
