/*
 * Turns an application model into send parameters and hands them, together with the caller's
 * observer, to the send use case. The outcome of the send, success or error, reaches only that
 * observer.
 */
package com.stepstone.feature.apply.presentation.bottomsheet.presenter

import app.jobapplication.model.JobApplicationModel
import app.jobapplication.model.SCJobApplicationSuccessfulModel as JobApplicationSuccess
import com.stepstone.feature.apply.data.mapper.SCAttachmentMapper
import com.stepstone.feature.apply.domain.interactor.SCSendJobApplicationUseCase
import com.stepstone.feature.apply.domain.model.SCAttachmentSuccessfulUploadQueueInfo
import com.stepstone.feature.apply.domain.model.SCSendJobApplicationParamsModel
import io.reactivex.observers.DisposableSingleObserver
import toothpick.InjectConstructor

/**
 * Sends a native application: the files already on the server go by id, the device's files are
 * uploaded first (each finished upload reported to the progress callback).
 */
@InjectConstructor
class JobApplicationSender(
    private val sendJobApplicationUseCase: SCSendJobApplicationUseCase,
    private val attachmentMapper: SCAttachmentMapper
) {

    /**
     * Null attachments and null profile attachments become empty lists, so an application without
     * files is sent with none. Screening answers pass through unchanged, and onProgress runs once
     * for each finished upload.
     */
    fun send(
        jobApplication: JobApplicationModel,
        onProgress: (SCAttachmentSuccessfulUploadQueueInfo) -> Unit,
        observer: DisposableSingleObserver<JobApplicationSuccess>
    ) {
        sendJobApplicationUseCase.execute(
            observer,
            SCSendJobApplicationParamsModel(
                jobId = jobApplication.listing.serverId,
                attachments = attachmentMapper.map(jobApplication.attachments.orEmpty()),
                answers = jobApplication.screeningAnswers,
                localAttachments = jobApplication.profileAttachments.orEmpty(),
                uploadProgress = onProgress
            )
        )
    }

    /**
     * Stops a send still running. The screening questions view model calls this in onCleared.
     */
    fun dispose() {
        sendJobApplicationUseCase.dispose()
    }
}
