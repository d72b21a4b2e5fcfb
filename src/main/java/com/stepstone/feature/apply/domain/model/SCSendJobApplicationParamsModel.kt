package com.stepstone.feature.apply.domain.model

import app.attachments.AttachmentModel
import com.stepstone.base.api.ScreeningAnswer
import com.stepstone.base.api.UserAttachmentApi

/**
 * What SCSendJobApplicationUseCase sends: the listing, the files already on the server
 * ([attachments]), the files still to upload from the device ([localAttachments]) and the
 * screening answers; [uploadProgress] hears of each finished upload.
 */
data class SCSendJobApplicationParamsModel(
    val jobId: String,
    val candidateId: String? = null,
    val attachments: List<UserAttachmentApi>? = null,
    val answers: List<ScreeningAnswer>? = null,
    val localAttachments: List<AttachmentModel> = emptyList(),
    val uploadProgress: ((SCAttachmentSuccessfulUploadQueueInfo) -> Unit)? = null
)
