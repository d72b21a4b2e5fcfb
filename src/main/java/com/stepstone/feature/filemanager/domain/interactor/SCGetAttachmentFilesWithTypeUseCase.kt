/*
 * Returns the stored attachments of one type from AttachmentLocalSource and rejects a missing type
 * before the source is queried.
 */
package com.stepstone.feature.filemanager.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Single
import app.attachments.FileInfoModel
import attachment.AttachmentLocalSource
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.SingleUseCase2
import toothpick.InjectConstructor

/**
 * Use case for getting stored attachment files of the given type
 */

@InjectConstructor
class SCGetAttachmentFilesWithTypeUseCase(threadExecutor: ThreadExecutor,
                                          postExecutionThread: PostExecutionThread,
                                          rxFactory: SCRxFactory,
                                          private val fileManagerRepository: AttachmentLocalSource
) : SingleUseCase2<List<FileInfoModel>, String>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseObservable(params: String?): Single<List<FileInfoModel>> =
        if (params.isNullOrEmpty()) {
            // Both null and "" end up here, and the failure is returned as Single.error, so it
            // reaches the subscriber's onError instead of being thrown during the build.
            Single.error(IllegalArgumentException("Attachment type shouldn't be empty or null"))
        } else {
            // The isNullOrEmpty contract smart-casts params to a non-null String in this branch.
            fileManagerRepository.getAttachmentsByType(params)
        }
}
