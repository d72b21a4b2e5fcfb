package alertwork

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import app.alerts.model.EmailAlertModel
import com.google.gson.Gson
import com.stepstone.base.core.alertsmanagement.service.AlertWorker

/** The AlertWorker requests for e-mail alerts. */
object AlertWorkFactory {

    private val gson = Gson()

    /** Sends the e-mail alert to the server once the device is online. */
    fun sync(alertModel: EmailAlertModel): OneTimeWorkRequest =
        request(AlertWorker.WORK_CREATE_EMAIL_ALERT, AlertWorker.KEY_EMAIL_ALERT, gson.toJson(alertModel), online = true)

    /** Keeps the e-mail alert on the device; it is sent with the other alerts not yet on the server. */
    fun local(alertModel: EmailAlertModel): OneTimeWorkRequest =
        request(AlertWorker.WORK_STORE_EMAIL_ALERT, AlertWorker.KEY_EMAIL_ALERT, gson.toJson(alertModel), online = false)

    /** Deletes the e-mail alert with this id on the server once the device is online. */
    fun delete(alertId: String): OneTimeWorkRequest =
        request(AlertWorker.WORK_DELETE_EMAIL_ALERT, AlertWorker.KEY_ALERT_ID, alertId, online = true)

    /** An alert with no address can't go out by e-mail: it stays on the device. */
    fun isLocal(alertModel: EmailAlertModel): Boolean = alertModel.email.isBlank()

    private fun request(workType: String, key: String, value: String, online: Boolean): OneTimeWorkRequest {
        val builder = OneTimeWorkRequest.Builder(AlertWorker::class.java)
            .setInputData(Data.Builder().putString(AlertWorker.KEY_WORK_TYPE, workType).putString(key, value).build())
        if (online) {
            builder.setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
        }
        return builder.build()
    }
}
