/*
 * Gathers figures about a single sending of an application in mutable fields and writes them to
 * the debug log when the trace stops. startTrace must come first because it sets the start time
 * and clears every figure. Upload callbacks only increment counters. sendFailed records the result
 * and stops the trace itself, while sendSucceeded only records the result, so the caller must
 * still call stop.
 */
package com.stepstone.feature.apply.data.repository

import android.os.SystemClock
import com.stepstone.feature.apply.domain.repository.SendApplicationTraceRepository
import timber.log.Timber
import toothpick.InjectConstructor

/** Keeps the figures of the application being sent and logs them when the trace stops. */
@InjectConstructor
class SCSendApplicationTraceRepositoryImpl : SendApplicationTraceRepository {

    /**
     * elapsedRealtime keeps counting when the wall clock changes, so the logged duration cannot go
     * negative. Without startTrace this stays 0, and the duration becomes the time since boot.
     */
    private var startedAt = 0L
    private var attachmentsCount = 0
    private var additionalAttachmentsCount = 0
    private var attachmentIds: Set<String> = emptySet()
    private var uploadsStarted = 0
    private var uploadsFailed = 0
    private var uploadsEnded = 0
    private var result: String? = null

    /**
     * Every figure is reset, so one instance can trace one send after another.
     */
    override fun startTrace(attachmentsCount: Int) {
        startedAt = SystemClock.elapsedRealtime()
        this.attachmentsCount = attachmentsCount
        additionalAttachmentsCount = 0
        attachmentIds = emptySet()
        uploadsStarted = 0
        uploadsFailed = 0
        uploadsEnded = 0
        result = null
    }

    override fun setAdditionalAttachmentsCount(count: Int) {
        additionalAttachmentsCount = count
    }

    override fun setAttachmentIds(ids: Set<String>) {
        attachmentIds = ids
    }

    override fun attachmentUploadStarted() {
        uploadsStarted++
    }

    override fun attachmentUploadFailed() {
        uploadsFailed++
    }

    /**
     * Ended is counted apart from failed, so the log shows whether uploads were still running when
     * the trace stopped.
     */
    override fun attachmentUploadEnded() {
        uploadsEnded++
    }

    override fun sendSucceeded() {
        result = "success"
    }

    override fun sendFailed() {
        result = "failure"
        stop()
    }

    /**
     * If neither sendSucceeded nor sendFailed was called, the result is logged as null.
     */
    override fun stop() {
        Timber.d(
            "Send application: %s in %d ms, %d attachments (%d additional, ids %s), uploads started %d, failed %d, ended %d",
            result, SystemClock.elapsedRealtime() - startedAt, attachmentsCount, additionalAttachmentsCount,
            attachmentIds, uploadsStarted, uploadsFailed, uploadsEnded
        )
    }
}
