/*
 * Wraps the repository call that copies a picked file into app storage as a Single of the stored
 * file's uri and size. The caller supplies the uuid, name and type that identify the copy.
 */
package com.stepstone.feature.filemanager.domain.interactor

import android.net.Uri
import app.models.SavedFileInfo
import app.repository.FileUploadRepository
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Single
import toothpick.InjectConstructor
import usecase.SingleUseCase2

/**
 * Copies a picked file into the app's attachment storage, under its type and uuid, and gives the
 * stored file's uri and size.
 */
@InjectConstructor
class SCSaveAttachmentLocallyUseCase(
    private val fileUploadRepository: FileUploadRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : SingleUseCase2<SavedFileInfo, SCSaveAttachmentLocallyUseCase.Params>(threadExecutor, postExecutionThread, rxFactory) {

    data class Params(val uri: Uri, val fileUuid: String, val fileName: String, val fileType: String)

    /**
     * A null Params gives a failing Single rather than an exception, so the caller's error
     * callback handles it.
     */
    override fun buildUseCaseObservable(params: Params?): Single<SavedFileInfo> =
        if (params == null) {
            Single.error(IllegalArgumentException("File to save shouldn't be null"))
        } else {
            fileUploadRepository.createAttachment(params.uri, params.fileUuid, params.fileName, params.fileType)
        }
}
