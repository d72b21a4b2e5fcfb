/*
 * Inserts each given file as a local attachment entry, one after another, and completes when every
 * insert has finished.
 */
package com.stepstone.feature.filemanager.domain.interactor

import app.attachments.FileInfoModel
import attachment.AttachmentLocalSource
import com.stepstone.base.domain.interactor.ListingsQueryUseCase
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Completable
import io.reactivex.Observable
import usecase.CompletableUseCase

/**
 * Stores the given files in the local attachment list, one entry each; a null list fails.
 */
class SCStoreAttachmentFileUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val attachmentRepository: AttachmentLocalSource
) : CompletableUseCase<List<FileInfoModel>>(threadExecutor, postExecutionThread, rxFactory), ListingsQueryUseCase {

    /**
     * concatMapCompletable inserts in list order and starts each insert only after the previous
     * one completes. The first failing insert stops the rest and fails the whole Completable. An
     * empty list completes at once; a null list fails.
     */
    override fun buildUseCaseObservable(params: List<FileInfoModel>?): Completable =
        params?.let { files ->
            Observable.fromIterable(files)
                .concatMapCompletable { attachmentRepository.insertAttachment(it).ignoreElement() }
        } ?: Completable.error(IllegalArgumentException("Attachment files to store shouldn't be null"))
}
