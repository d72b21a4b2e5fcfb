/*
 * Builds a FileInfoResult for a Uri by zipping three FileUploadRepository lookups, then checks
 * name and size with the same repository and stamps the current time from SCDateProvider. Errors
 * from the lookups or the checks become UnknownError with the general_error key. Validation
 * failures carry string keys that say why the file was rejected.
 */
package com.stepstone.feature.filemanager.domain.interactor

import android.net.Uri
import com.stepstone.base.core.common.os.SCDateProvider
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Single
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.SingleUseCase2
import toothpick.InjectConstructor
import app.repository.FileUploadRepository

/**
 * Use case for returning FileInfo of file pointed by Uri constructed from three responses:
 * - file name
 * - file size (based on uri reference)
 * - file extension
 */
@InjectConstructor
class SCGetFileInfoUseCase(
    private val attachmentRepository: FileUploadRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val dateProvider: SCDateProvider
) : SingleUseCase2<SCGetFileInfoUseCase.FileInfoResult, Uri>(
    threadExecutor,
    postExecutionThread,
    rxFactory
) {

    override fun buildUseCaseObservable(params: Uri?): Single<FileInfoResult> {
        return if (params != null) {
            // zip emits only once all three lookups have succeeded. If any one fails, the whole
            // Single fails and onErrorReturn maps it.
            Single.zip(
                attachmentRepository.getFilePath(params),
                attachmentRepository.getFileSize(params),
                attachmentRepository.getFileName(params)
            ) { name: String, size: Long, ext: String -> createFileInfo(params, name, size, ext) }
                .onErrorReturn { toUnknownErrorResult(it) }
        } else {
            // This is thrown from buildUseCaseObservable itself, not wrapped in a Single, so
            // onErrorReturn never sees it and the caller building the use case gets the exception.
            throw IllegalArgumentException("No Uri provided!")
        }
    }

    /**
     * A single general_error key is used for every unexpected failure, with the cause kept in
     * error.
     */
    private fun toUnknownErrorResult(it: Throwable) =
        FileInfoResult.FileInfoFailure.UnknownError(it, listOf("general_error"))

    private fun createFileInfo(
        uri: Uri,
        fileName: String,
        fileSize: Long,
        fileExtension: String
    ) = validateFileInfo(fileName, fileSize, fileExtension, dateProvider.currentTimestamp(), uri)

    private fun validateFileInfo(
        fileName: String,
        fileSize: Long,
        fileExtension: String,
        creationTimestamp: Long,
        uri: Uri
    ) =
        when {
            // Order matters. The combined case is tested first, so an unsupported name with a size
            // over the limit gives InvalidFileSizeAndExtension with both keys. With only one
            // problem, the next two branches pick the single-key result.
            !attachmentRepository.isFileNameValid(fileName)
                    && !attachmentRepository.isWithinSingleLimit(fileSize) ->
                FileInfoResult.FileInfoFailure.InvalidFileSizeAndExtension(listOf("file_too_large", "file_type_not_supported"))

            !attachmentRepository.isFileNameValid(fileName) ->
                FileInfoResult.FileInfoFailure.InvalidFileExtension(listOf("file_type_not_supported"))

            !attachmentRepository.isWithinSingleLimit(fileSize) ->
                FileInfoResult.FileInfoFailure.InvalidFileSizeToBig(listOf("file_too_large"))

            // Emptiness is checked only once the name and the size limit have passed. A rejected
            // empty file returns InvalidFileSizeToSmall with an empty reason list.
            !attachmentRepository.isFileNotEmpty(fileSize) ->
                FileInfoResult.FileInfoFailure.InvalidFileSizeToSmall(listOf())

            else ->
                FileInfoResult.ValidFileInfo(
                    name = fileName,
                    sizeInBytes = fileSize,
                    extension = fileExtension,
                    timestamp = creationTimestamp,
                    uri = uri
                )
        }

    /**
     * Callers branch on ValidFileInfo versus one of the FileInfoFailure subtypes. Each failure
     * exposes failReason as a list of string keys.
     */
    sealed class FileInfoResult {

        data class ValidFileInfo(
            val name: String,
            val timestamp: Long,
            val sizeInBytes: Long,
            val extension: String,
            val uri: Uri
        ) : FileInfoResult()

        sealed class FileInfoFailure(open val failReason: List<String>) : FileInfoResult() {

            data class UnknownError(val error: Throwable, override val failReason: List<String>) : FileInfoFailure(failReason) {}

            data class InvalidFileExtension(override val failReason: List<String>) : FileInfoFailure(failReason) {}

            data class InvalidFileSizeAndExtension(override val failReason: List<String>) : FileInfoFailure(failReason) {}

            data class InvalidFileSizeToBig(override val failReason: List<String>) : FileInfoFailure(failReason) {}

            data class InvalidFileSizeToSmall(override val failReason: List<String>) : FileInfoFailure(failReason) {}
        }
    }

}
