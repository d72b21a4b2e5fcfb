/*
 * Fetches the local file for a FileInfoModel's attachment through FileUploadRepository and returns
 * a copy of the model whose attachment path is the file's absolute path. Every outcome is emitted
 * as a DownloadResult value instead of an error signal, so subscribers read Success or Error from
 * onSuccess. The executors and rx factory are only passed on to SingleUseCase2.
 */
package com.stepstone.feature.filemanager.domain.interactor

import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Single
import app.attachments.FileInfoModel
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.SingleUseCase2
import toothpick.InjectConstructor
import app.repository.FileUploadRepository
import java.io.File

@InjectConstructor
class GetOrDownloadFileUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val attachmentRepository: FileUploadRepository
) : SingleUseCase2<GetOrDownloadFileUseCase.DownloadResult, FileInfoModel>(
    threadExecutor,
    postExecutionThread,
    rxFactory
) {

    override fun buildUseCaseObservable(params: FileInfoModel?): Single<DownloadResult> {
        // A null model gives an Error result holding a null model and an IllegalArgumentException,
        // not a failing Single.
        return if (params == null) {
            Single.just(
                DownloadResult.Error(
                    params,
                    IllegalArgumentException("model shouldn't be null")
                )
            )
        } else{
            // onErrorReturn comes after both maps, so a failed fetch and any exception thrown
            // while mapping both become Error carrying the original params.
            attachmentRepository.fetchAttachmentFile(params.attachment)
                .map { mapFileToModel(params, it) }
                .map { wrapSuccess(it) }
                .onErrorReturn { wrapError(params, it) }
        }


    }

    private fun mapFileToModel(
        params: FileInfoModel,
        it: File
    ) = withFilePath(it.absolutePath, params)

    private fun wrapSuccess(it: FileInfoModel): DownloadResult =
        DownloadResult.Success(it)

    private fun wrapError(
        params: FileInfoModel,
        it: Throwable
    ): DownloadResult = DownloadResult.Error(params, it)


    /**
     * Uses copy on both the model and its attachment, so the caller's FileInfoModel is not
     * changed; only path differs in the result.
     */
    private fun withFilePath(
        path: String,
        model: FileInfoModel
    ) =
        model.copy(
            attachment = model.attachment.copy(path = path)
        )

    /**
     * The base property is nullable because Error can come from the null-params branch, while
     * Success narrows it to non-null.
     */
    sealed class DownloadResult(open val fileInfoModel: FileInfoModel?) {
        data class Success(override val fileInfoModel: FileInfoModel) :
            DownloadResult(fileInfoModel)

        data class Error(override val fileInfoModel: FileInfoModel?, val e: Throwable) :
            DownloadResult(fileInfoModel)
    }


}
