package com.stepstone.feature.apply.domain.model

/** How many of an application's files are uploaded so far, of how many. */
data class SCAttachmentSuccessfulUploadQueueInfo(
    val successfulUploads: Int,
    val totalUploads: Int
)
