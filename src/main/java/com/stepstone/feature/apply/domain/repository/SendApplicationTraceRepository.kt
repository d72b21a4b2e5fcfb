package com.stepstone.feature.apply.domain.repository

/** Measures one sending of an application: its duration, its files and how it ended. */
interface SendApplicationTraceRepository {
    fun startTrace(attachmentsCount: Int)
    fun setAdditionalAttachmentsCount(count: Int)
    fun setAttachmentIds(ids: Set<String>)
    fun attachmentUploadStarted()
    fun attachmentUploadFailed()
    fun attachmentUploadEnded()
    fun sendSucceeded()
    fun sendFailed()
    fun stop()
}
