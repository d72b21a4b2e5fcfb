package com.stepstone.base.core.alertsmanagement.service

import androidx.work.WorkManager
import platform.WorkManagerRepository

/** A hold on the queue of alert work that runs against the server (AlertWorker). */
class AlertServiceConnector(private val workManager: WorkManager) {

    /** Drops the queued alert work that has not run yet. */
    fun disconnect() {
        workManager.cancelUniqueWork(WorkManagerRepository.SYNC_QUEUE)
    }
}
