/*
 * Uploads one selected file by its uri and returns the attachment the repository creates for it.
 * The tracking type string is mapped to an upload document type before the upload. After the
 * upload it records one tracker event on success and a different one on failure, each given the
 * attachment type as resolved by the resolver. The upload error is still passed on to the caller
 * after the failure event is recorded.
 */
package com.stepstone.feature.apply.domain.interactor

import com.stepstone.feature.apply.domain.model.SelectedFileInfo
import app.attachments.AttachmentModel
import com.stepstone.base.util.SCAttachmentTypeResolver
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Single
import javax.inject.Inject
import app.repository.FileUploadRepository
import app.repository.ListingAnalyticsTracker
import usecase.SingleUseCase

class SCSendFileUseCase @Inject constructor(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val attachmentRepository: FileUploadRepository,
    private val eventTrackingRepository: ListingAnalyticsTracker,
    private val attachmentTypeResolver: SCAttachmentTypeResolver
) : SingleUseCase<AttachmentModel, SelectedFileInfo>(
    threadExecutor,
    postExecutionThread,
    rxFactory
) {

    override fun buildUseCaseSingle(params: SelectedFileInfo?): Single<AttachmentModel> {
        // Both a null params and a null uri end here as an error Single, so no upload starts and
        // no tracking happens.
        val uri = params?.uri
            ?: return Single.error(IllegalStateException("uri must be provided"))

        // Only the upload receives the mapped type; both tracking calls below get the unmapped
        // attachmentType, so a "Document" file is uploaded as "OTHER" but tracked as "Document".
        return attachmentRepository
            .uploadFile(uri, mapDocumentType(params.attachmentType))
            .doOnSuccess {
                trackUploadSuccess(params.attachmentType)
            }
            .doOnError {
                trackUploadFailure(params.attachmentType)
            }
    }

    // Document is sent as OTHER, CV stays CV, anything else is passed through
    private fun mapDocumentType(trackingDocumentType: String) = when (trackingDocumentType) {
        "Document" -> "OTHER"
        "CV" -> "CV"
        else -> trackingDocumentType
    }

    /**
     * The type string passes through the resolver first, so the tracker receives the resolver's
     * output rather than the raw string.
     */
    private fun trackUploadSuccess(attachmentType: String) {
        eventTrackingRepository.trackErrorShown(attachmentTypeResolver.resolve(attachmentType))
    }

    private fun trackUploadFailure(attachmentType: String) {
        eventTrackingRepository.trackSearchStarted(attachmentTypeResolver.resolve(attachmentType))
    }

}
