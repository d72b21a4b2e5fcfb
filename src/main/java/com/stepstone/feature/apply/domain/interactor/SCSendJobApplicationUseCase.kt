/*
 * Submits a native job application. Each local file is uploaded, then synced as a selected file,
 * and the resulting attachments are appended to the params before the application is sent. The
 * response is then mapped to the success model. A trace repository is started with the total
 * attachment count, notified at each upload step, marked succeeded or failed, and stopped only
 * after success. Errors from both the upload and the send stages pass through the
 * authentication-failure appender, and the interceptor observes what results. The instance-level
 * uploadedAttachments list is reset at the start of every upload run and drives the progress
 * numbers.
 */
package com.stepstone.feature.apply.domain.interactor

import android.net.Uri
import com.stepstone.feature.apply.domain.model.SCAttachmentSuccessfulUploadQueueInfo as AttachmentUploadQueueInfo
import com.stepstone.feature.apply.data.apimodel.JobApplicationApiModel
import com.stepstone.feature.apply.domain.model.SCSendJobApplicationParamsModel
import tracking.ApplyEventTrackingRepository
import com.stepstone.feature.apply.domain.repository.ApplyNativeRepository
import com.stepstone.feature.apply.domain.repository.SendApplicationTraceRepository
import app.jobapplication.model.SCJobApplicationSuccessfulModel as JobApplicationSuccess
import app.attachments.AttachmentModel
import app.attachments.FileInfoModel
import com.stepstone.base.network.error.AuthenticationFailureSourceAppenderSingle
import com.stepstone.base.network.error.SCAuthenticationFailureInterceptor
import com.stepstone.base.util.exception.AttachmentException
import com.stepstone.base.util.rx.SCRxFactory
import com.stepstone.feature.apply.data.mapper.SCAttachmentMapper
import com.stepstone.feature.apply.domain.mapper.SCJobApplicationSuccessResponseMapper
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import javax.inject.Inject
import java.util.Collections
import app.repository.AttachmentRepository
import app.repository.FileUploadRepository
import usecase.SingleUseCase

class SCSendJobApplicationUseCase @Inject constructor(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    private val rxFactory: SCRxFactory,
    private val applyNativeRepository: ApplyNativeRepository,
    private val attachmentRepository: FileUploadRepository,
    private val attachmentMapper: SCAttachmentMapper,
    private val jobApplicationSuccessResponseMapper: SCJobApplicationSuccessResponseMapper,
    private val authenticationFailureSourceAppender: AuthenticationFailureSourceAppenderSingle<JobApplicationApiModel>,
    private val authenticationFailureInterceptor: SCAuthenticationFailureInterceptor,
    private val sendApplicationTraceRepository: SendApplicationTraceRepository,
    private val applyEventTrackingRepository: ApplyEventTrackingRepository,
    private val singleAttachmentSynchronisationProxy: AttachmentRepository
) : SingleUseCase<JobApplicationSuccess, SCSendJobApplicationParamsModel>(
    threadExecutor,
    postExecutionThread,
    rxFactory
) {

    /**
     * Filled by uploadAttachment as each upload succeeds, cleared at the start of every upload
     * run, and counted for the upload progress.
     */
    private val uploadedAttachments = Collections.synchronizedList(mutableListOf<AttachmentModel>())

    override fun buildUseCaseSingle(params: SCSendJobApplicationParamsModel?): Single<JobApplicationSuccess> {
        if (params == null) {
            return Single.error(IllegalArgumentException("SCSendJobApplicationParamsModel shouldn't be null"))
        }
        // The trace counts local and already-present attachments together, for example 2 local
        // plus 3 existing gives 5; a null attachments list adds 0.
        sendApplicationTraceRepository.startTrace(params.localAttachments.size + (params.attachments?.size
            ?: 0))
        // handleSendError sits after both the upload and the send steps, so upload failures also
        // go through the authentication-failure appender before the interceptor and the trace
        // failure call.
        return uploadLocalAttachments(params)
            .doOnSuccess { reportAttachmentIds(it) }
            .map { uploadedAttachmentsList ->
                resolveAttachmentsParams(params, uploadedAttachmentsList)
            }
            .flatMap {
                sendApplication(it)
            }
            .onErrorResumeNext { throwable ->
                handleSendError(throwable)
            }
            .doOnError(authenticationFailureInterceptor)
            .doOnSuccess { sendApplicationTraceRepository.sendSucceeded() }
            .doOnError { sendApplicationTraceRepository.sendFailed() }
            .doAfterSuccess { sendApplicationTraceRepository.stop() }
            .map(jobApplicationSuccessResponseMapper::map)
    }

    private fun resolveAttachmentsParams(
        params: SCSendJobApplicationParamsModel,
        uploadedAttachmentsList: List<AttachmentModel>
    ) = if (uploadedAttachmentsList.isNotEmpty()) {
        appendUploadedAttachments(params, uploadedAttachmentsList)
    } else {
        params
    }

    private fun appendUploadedAttachments(
        params: SCSendJobApplicationParamsModel,
        uploadedAttachmentsList: List<AttachmentModel>
    ): SCSendJobApplicationParamsModel {
        // The new attachments, as synced with their file names, are added to a copy, so the
        // caller's list is not changed; a null list counts as empty.
        val mutableAttachments = params.attachments.orEmpty().toMutableList()
        // The mapper result is force-unwrapped, so a null result throws here and fails the chain
        // inside map.
        mutableAttachments.addAll(
            attachmentMapper.map(uploadedAttachmentsList)!!
        )
        return params.copy(attachments = mutableAttachments)
    }

    private fun sendApplication(params: SCSendJobApplicationParamsModel): Single<JobApplicationApiModel> {
        return applyNativeRepository.submitApplication(
            params.jobId,
            params.candidateId,
            params.attachments,
            params.answers
        )
    }

    private fun handleSendError(throwable: Throwable): SingleSource<JobApplicationApiModel> {
        return authenticationFailureSourceAppender.append(throwable, "Apply - sending application")
    }

    /**
     * Returns the uploaded and synced attachments, or an empty list when there are no local files.
     */
    private fun uploadLocalAttachments(params: SCSendJobApplicationParamsModel): Single<List<AttachmentModel>> {
        uploadedAttachments.clear()
        var uploadedAttachmentsCount = 0
        val uploadAttachmentQueueInfo = params.uploadProgress?.let {
            AttachmentUploadQueueInfo(uploadedAttachmentsCount, params.localAttachments.size)
        }
        // The additional-attachments count is only set when a list of existing attachments is
        // present, even if that list is empty.
        params.attachments?.let {
            sendApplicationTraceRepository.setAdditionalAttachmentsCount(it.size)
        }

        return when {
            // With no local files nothing is uploaded, and neither the send-started nor the sync
            // tracking events fire.
            params.localAttachments.isEmpty() -> Single.just(listOf())
            else -> {
                applyEventTrackingRepository.trackApplySendStarted()
                // flatMapSingle runs the uploads concurrently, each on the io scheduler. toList
                // therefore collects results in completion order, not input order, which is why
                // uploadOrder is copied onto each result.
                Observable.fromIterable(params.localAttachments)
                    .flatMapSingle { attachment ->
                        val localUri = attachment.localUri
                        val attachmentType = attachment.type
                        // A single attachment missing its uri or type fails the whole
                        // flatMapSingle, which cancels the uploads still running.
                        if (localUri == null || attachmentType == null) {
                            Single.error<AttachmentModel>(
                                AttachmentException(
                                    "Unable to send attachment, because either local uri or type is null. " +
                                        "Attachment ID ${attachment.id}, ${attachment.getMimeType()}"
                                )
                            )
                        } else {
                            uploadAttachment(
                                Uri.parse(localUri),
                                attachmentType,
                                params.uploadProgress,
                                params.localAttachments.size
                            )
                                .flatMap {
                                    // The server's model keeps its own fields but takes the local
                                    // fileName, uploadOrder and localUri before it is synced.
                                    syncAttachment(
                                        it.copy(
                                            fileName = attachment.fileName,
                                            uploadOrder = attachment.uploadOrder,
                                            localUri = attachment.localUri
                                        )
                                    )
                                }
                        }
                    }
                    .doOnError {
                        applyEventTrackingRepository.trackApplySyncFailed()
                    }
                    .doFinally {
                        // doFinally runs on success, error and disposal, so the completed event
                        // also follows a sync failure.
                        applyEventTrackingRepository.trackApplySyncCompleted()
                    }
                    .toList()
            }
        }
    }

    /**
     * The first upload attempt reports its start or failure to the trace. A failure leads to one
     * more attempt. Any successful result is added to uploadedAttachments and reported as
     * progress.
     */
    private fun uploadAttachment(
        uri: Uri,
        attachmentType: String,
        onProgress: ((AttachmentUploadQueueInfo) -> Unit)?,
        totalAttachments: Int
    ): Single<AttachmentModel> =
        attachmentRepository.uploadFile(uri, attachmentType)
            .doOnSuccess {
                // This runs only when the first attempt succeeds; a success on the retry does not
                // reach this call.
                sendApplicationTraceRepository.attachmentUploadStarted()
            }
            .doOnError {
                sendApplicationTraceRepository.attachmentUploadFailed()
            }
            // a failed upload is tried once more
            .onErrorResumeNext {
                fetchAttachment(uri, attachmentType)
            }
            .doOnSuccess {
                uploadedAttachments.add(it)
                // Progress uses the shared list's size, so with 3 local files the second finished
                // upload reports (2, 3), whichever file it was.
                onProgress?.invoke(AttachmentUploadQueueInfo(uploadedAttachments.size, totalAttachments))
            }
            .doOnError {
                // Reached only when the retry also fails; the error then fails this attachment and
                // so the whole upload run.
                sendApplicationTraceRepository.attachmentUploadEnded()
            }
            .subscribeOn(rxFactory.ioScheduler)

    /**
     * Any error from updateAttachment is replaced by the unchanged model, so a sync failure never
     * fails the application send.
     */
    private fun syncAttachment(userAttachmentModel: AttachmentModel) = singleAttachmentSynchronisationProxy
        .updateAttachment(FileInfoModel(userAttachmentModel, FileInfoModel.SelectionState.Selected, 0), userAttachmentModel)
        .toSingleDefault(userAttachmentModel)
        .onErrorResumeNext(Single.just(userAttachmentModel))

    /**
     * An empty list leaves the trace's attachment ids unset, and repeated ids collapse into one
     * because they are gathered into a set.
     */
    private fun reportAttachmentIds(attachments: List<AttachmentModel>) {
        attachments.takeIf { it.isNotEmpty() }?.let {
            sendApplicationTraceRepository.setAttachmentIds(it.map { attachment -> attachment.id }.toSet())
        }
    }

    /**
     * This is the same uploadFile call with the same arguments as the first attempt.
     */
    private fun fetchAttachment(uri: Uri, attachmentType: String) =
        attachmentRepository.uploadFile(uri, attachmentType)

}
