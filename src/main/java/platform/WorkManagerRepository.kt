package platform

import alertwork.AlertWorkFactory
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import io.reactivex.Completable
import toothpick.InjectConstructor

/**
 * Queues e-mail alert work with WorkManager. Work that talks to the server runs one after the other
 * in one queue ([SYNC_QUEUE]), so a delete never overtakes the create it follows.
 */
@InjectConstructor
class WorkManagerRepository(private val workManager: WorkManager) {

    fun enqueueSync(request: OneTimeWorkRequest): Completable = Completable.fromAction {
        workManager.enqueueUniqueWork(SYNC_QUEUE, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
    }

    fun enqueueLocal(request: OneTimeWorkRequest): Completable = Completable.fromAction {
        workManager.enqueue(request)
    }

    fun deleteEmailAlert(alertId: String): Completable = enqueueSync(AlertWorkFactory.delete(alertId))

    companion object {
        const val SYNC_QUEUE = "email_alert_sync"
    }
}
