/*
 * Implements UnreadCountProvider over attachment storage. The unread count is the attachment count
 * from AttachmentRepository, and clearing only checks that the "attachments" folder exists.
 */
package com.stepstone.base.data.repository

import app.repository.UnreadCountProvider
import app.storage.AttachmentRepository
import com.stepstone.base.core.common.data.SCFileRepository
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton @InjectConstructor
internal class SCRemoveAttachmentsRepositoryImpl(
    private val fileRepository: SCFileRepository,
    private val attachmentsDao: AttachmentRepository
) : UnreadCountProvider {

    override fun getUnreadCount(): Single<Int> = attachmentsDao.getAttachmentCount()

    override fun clearUnreadCount(): Completable = Completable.fromAction {
        checkAttachmentsFolder()
    }

    private fun checkAttachmentsFolder() {
        // check throws IllegalStateException when the folder is missing, so the Completable errors
        // at subscription.
        check(fileRepository.exists("attachments"))
    }

}
