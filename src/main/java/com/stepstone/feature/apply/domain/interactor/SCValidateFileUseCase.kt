/*
 * Checks whether a file at a uri may be added as an attachment. The file path and size are read
 * together with Single.zip. The name check, the single-file size limit and the total size limit
 * then run in that order, and the first failure decides the result. Any error while reading the
 * path or size becomes UnknownError instead of an error. Null params throw as soon as the Single
 * is built rather than being emitted as an error.
 */
package com.stepstone.feature.apply.domain.interactor

import android.net.Uri
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Single
import javax.inject.Inject
import app.repository.FileUploadRepository
import usecase.SingleUseCase

class SCValidateFileUseCase @Inject constructor(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val attachmentRepository: FileUploadRepository
) : SingleUseCase<SCValidateFileUseCase.ValidationResult, SCValidateFileUseCase.Params>(
    threadExecutor,
    postExecutionThread,
    rxFactory
) {

    sealed class ValidationResult {
        object InvalidFileName : ValidationResult()
        object FileTooLarge : ValidationResult()
        object TotalSizeExceeded : ValidationResult()
        object UnknownError : ValidationResult()
        object Valid : ValidationResult()
    }

    data class Params(val totalAdditionalDocumentsSize: Long, val uri: Uri)

    override fun buildUseCaseSingle(params: Params?): Single<ValidationResult> {
        return params?.let {
            Single.zip(
                attachmentRepository.getFilePath(params.uri),
                attachmentRepository.getFileSize(params.uri)
            ) { fileName, fileSize ->
                validateFile(fileName, fileSize, params.totalAdditionalDocumentsSize)
            }
                .onErrorReturn { ValidationResult.UnknownError }
        } ?: throw IllegalArgumentException("No params provided!")
    }

    /**
     * Because the when stops at the first failing branch, a file whose name is invalid and which
     * is also too large reports only InvalidFileName.
     */
    private fun validateFile(
        fileName: String,
        fileSize: Long,
        totalAdditionalDocumentsSize: Long
    ): ValidationResult = when {
        !attachmentRepository.isFileNameValid(fileName) -> {
            ValidationResult.InvalidFileName
        }
        !attachmentRepository.isWithinSingleLimit(fileSize) -> {
            ValidationResult.FileTooLarge
        }
        // The total check receives both the size already used by additional documents and the new
        // file's size, so a file can pass the single limit yet still give TotalSizeExceeded.
        !attachmentRepository.isWithinTotalLimit(
            totalAdditionalDocumentsSize,
            fileSize
        ) -> {
            ValidationResult.TotalSizeExceeded
        }
        else -> ValidationResult.Valid
    }

}
