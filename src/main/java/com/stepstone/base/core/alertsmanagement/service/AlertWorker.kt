/*
 * Runs alert operations as WorkManager jobs: doWork reads the work type from the input data,
 * dispatches to one handler, clears the alert repository's cache and turns the handler's Boolean
 * into success or failure. Create, update and delete first write the stored row through the alert
 * DAO with a transitional status, then sendToServer or deleteOnServer call the server and decide
 * the final status. Most handlers broadcast an alerts-updated event at the end. E-mail alerts are
 * either sent straight to the server or stored as a device row for the retry path, and the nested
 * Factory builds workers with the injected collaborators.
 */
package com.stepstone.base.core.alertsmanagement.service

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.alerts.model.EmailAlertModel
import app.contracts.SendBroadcastService
import app.logging.Logger
import app.models.AutoSuggestModel
import app.models.SearchCriteriaModel
import app.repository.AlertRepository
import app.repository.DebugSettingsStore
import com.google.gson.Gson
import com.stepstone.base.api.AlertApi
import com.stepstone.base.data.mapper.SCAlertMapper
import com.stepstone.base.data.service.SCAlertCreatedListenerImpl
import com.stepstone.base.data.service.SCAlertPausedListenerImpl
import com.stepstone.base.db.SCDatabaseHelper
import com.stepstone.base.db.model.AlertStatus
import com.stepstone.base.db.model.SCAlert
import com.stepstone.base.domain.model.SCAlertModel
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
import toothpick.InjectConstructor
import java.util.UUID
import com.stepstone.base.util.scheduler.ChildWorkerFactory as WorkerFactory

/**
 * Runs one alert operation, named by the "work_type" input: it changes the alert stored on the
 * device and sends the change to the server. A create or update that the server does not take is
 * kept as SYNC_FAILED and sent again by "sync_failed".
 */
class AlertWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val databaseHelper: SCDatabaseHelper,
    private val mapper: SCAlertMapper,
    private val requestFactory: SCRequestFactory,
    private val requestManager: SCNetworkRequestManager,
    private val preferencesRepository: DebugSettingsStore,
    private val sendBroadcastService: SendBroadcastService,
    private val alertRepository: AlertRepository,
    private val gson: Gson
) : Worker(context, workerParameters) {

    /**
     * Declared as a getter, so the DAO is read from the database helper on every use rather than
     * once at construction.
     */
    private val alertDao get() = databaseHelper.alertDao

    override fun doWork(): Result {
        // A missing work type reads as null, matches no branch and ends in the
        // IllegalArgumentException of the else branch.
        val workType = inputData.getString(KEY_WORK_TYPE)
        Logger.d("AlertWorker running %s", workType)
        // Create and update decode their model from JSON input with Gson; the ID-based types throw
        // IllegalArgumentException through requireNotNull when their key is absent.
        val done = when (workType) {
            "create_new_alert" -> createAlert(gson.fromJson(inputData.getString(KEY_ALERT_MODEL), SCAlertModel::class.java))
            "update_from_model" -> updateAlert(gson.fromJson(inputData.getString(KEY_ALERT_MODEL), SCAlertModel::class.java))
            "delete_alert" -> deleteAlert(requireNotNull(inputData.getString(KEY_ALERT_ID)))
            "reset_job_count" -> resetNewOffersCount(requireNotNull(inputData.getString(KEY_ALERT_ID)))
            "pause_alerts" -> pauseAlerts()
            "unpause_alerts" -> unpauseAlerts(requireNotNull(inputData.getString(KEY_CURRENT_COUNTRY)))
            "sync_failed" -> syncFailedAlerts()
            // The e-mail types use the companion constants, while the other types are string
            // literals that the enqueuing code must spell exactly the same way.
            WORK_CREATE_EMAIL_ALERT -> sendEmailAlert(gson.fromJson(inputData.getString(KEY_EMAIL_ALERT), EmailAlertModel::class.java))
            WORK_STORE_EMAIL_ALERT -> storeEmailAlert(gson.fromJson(inputData.getString(KEY_EMAIL_ALERT), EmailAlertModel::class.java))
            WORK_DELETE_EMAIL_ALERT -> deleteOnServer(requireNotNull(inputData.getString(KEY_ALERT_ID)))
            else -> throw IllegalArgumentException("Unknown alert work type: $workType")
        }
        // Runs after every handler that returns, whether it reported true or false; a handler that
        // throws skips it.
        alertRepository.clearAlertCache()
        // Result.failure ends the work without a WorkManager retry.
        return if (done) Result.success() else Result.failure()
    }

    private fun createAlert(model: SCAlertModel): Boolean {
        // The model goes through the API form and back into a database row, which gets an ID made
        // of SCAlert.LOCAL_ID_PREFIX and a random UUID until sendToServer stores the server's ID.
        val alert = mapper.toDbAlert(mapper.toApiAlert(model)).apply {
            alertId = SCAlert.LOCAL_ID_PREFIX + UUID.randomUUID()
            // An empty country or language in the model falls back to the current preferences,
            // e.g. a countryCode of "" becomes getCurrentCountry().
            countryCode = model.countryCode.ifEmpty { preferencesRepository.getCurrentCountry() }
            languageCode = model.languageCode.ifEmpty { preferencesRepository.getLanguageCode() }
            email = model.email
            alertStatus = AlertStatus.CREATING
        }
        // The row is written before the network call, so the alert is on the device even if
        // sending fails; sendToServer then stores ACTIVE or SYNC_FAILED.
        alertDao.create(alert)
        sendToServer(alert)
        sendBroadcastService.sendAlertsUpdated(SCAlertCreatedListenerImpl.CATEGORY_ALERT_CREATED)
        // Returns true even when sending failed, because that failure is kept as SYNC_FAILED in
        // the row for a later "sync_failed" run.
        return true
    }

    private fun updateAlert(model: SCAlertModel): Boolean {
        // An ID with no stored row ends the work as failure; a null ID in the model throws.
        val alert = alertDao.queryForId(requireNotNull(model.alertId)) ?: return false
        mapper.updateAlertFromApi(alert, mapper.toApiAlert(model))
        alert.alertStatus = AlertStatus.UPDATING
        alertDao.update(alert)
        sendToServer(alert)
        sendBroadcastService.sendAlertsUpdated()
        return true
    }

    private fun deleteAlert(alertId: String): Boolean {
        val alert = alertDao.queryForId(alertId) ?: return false
        // The old status is kept so a failed server delete can put the row back as it was before
        // DELETING.
        val previousStatus = alert.alertStatus
        alert.alertStatus = AlertStatus.DELETING
        alertDao.update(alert)
        // An alert with isLocal true skips the server call and is only removed from the device;
        // for the others, a failed server delete rolls the status back and fails the work.
        if (!alert.isLocal && !deleteOnServer(alertId)) {
            alert.alertStatus = previousStatus
            alertDao.update(alert)
            return false
        }
        // Reached only for a local alert or after the server delete went through.
        alertDao.deleteByAlertId(alertId)
        sendBroadcastService.sendAlertsUpdated()
        return true
    }

    private fun resetNewOffersCount(alertId: String): Boolean {
        val alert = alertDao.queryForId(alertId) ?: return false
        // Only the device counter is reset; no request goes to the server and no broadcast is
        // sent.
        alert.newOffersCount = 0
        alertDao.update(alert)
        return true
    }

    private fun pauseAlerts(): Boolean {
        // Only ACTIVE rows are paused; rows in CREATING, SYNC_FAILED or any other status keep it,
        // and nothing is sent to the server.
        alertDao.getAlertsWithStatus(AlertStatus.ACTIVE).forEach {
            it.alertStatus = AlertStatus.PAUSED
            alertDao.update(it)
        }
        sendBroadcastService.sendAlertsUpdated(SCAlertPausedListenerImpl.CATEGORY_ALERT_PAUSED)
        return true
    }

    private fun unpauseAlerts(countryCode: String): Boolean {
        // Unpausing is limited to the given country, and only its PAUSED rows become ACTIVE, so a
        // paused alert of another country stays paused.
        alertDao.getAlertsForCountry(countryCode).filter { it.alertStatus == AlertStatus.PAUSED }.forEach {
            it.alertStatus = AlertStatus.ACTIVE
            alertDao.update(it)
        }
        sendBroadcastService.sendAlertsUpdated()
        return true
    }

    private fun syncFailedAlerts(): Boolean {
        // Each SYNC_FAILED row is sent again; a row that fails again stays SYNC_FAILED, and the
        // work still reports success.
        alertDao.getAlertsWithStatus(AlertStatus.SYNC_FAILED).forEach { sendToServer(it) }
        sendBroadcastService.sendAlertsUpdated()
        return true
    }

    /** Creates the alert on the server (a local one) or updates it there; the row keeps the outcome. */
    private fun sendToServer(alert: SCAlert) {
        // The row is turned back into a model with its stored e-mail copied in, then into the API
        // form that the requests take.
        val api = mapper.toApiAlert(mapper.dbAlertToModel(alert).copy(email = alert.email))
        try {
            if (alert.isLocal) {
                val created = requestManager.execute(requestFactory.createAlertCreateRequest(api)).data
                // The server ID is alertId if non-empty, else jobAgentId if non-empty, e.g.
                // alertId "" with jobAgentId "42" gives "42"; with neither, the exception lands in
                // the catch and the row becomes SYNC_FAILED.
                val serverId = created?.alertId?.ifEmpty { null } ?: created?.jobAgentId?.ifEmpty { null }
                    ?: throw IllegalStateException("The server gave no id for the new alert")
                // updateId gets the object while it still holds the old ID; only then does the
                // object take the server ID, so the final update uses the new one.
                alertDao.updateId(alert, serverId)
                alert.alertId = serverId
            } else {
                requestManager.execute(requestFactory.createAlertUpdateRequest(api, alert.alertId, alert.countryCode, alert.languageCode))
            }
            // Reached only when the request returned without an exception.
            alert.alertStatus = AlertStatus.ACTIVE
        } catch (e: Exception) {
            Logger.e(e, "Alert %s not sent", alert.alertId)
            // Any exception, including the missing-ID one above, leaves the row SYNC_FAILED for
            // the next "sync_failed" run.
            alert.alertStatus = AlertStatus.SYNC_FAILED
        }
        // Runs on both paths, so whichever status was chosen is persisted.
        alertDao.update(alert)
    }

    /**
     * Nothing is written to the device here, so a failed send only yields failure and leaves no
     * row to retry.
     */
    private fun sendEmailAlert(model: EmailAlertModel): Boolean = try {
        requestManager.execute(requestFactory.createAlertCreateRequest(model.toApiAlert()))
        sendBroadcastService.sendAlertsUpdated(SCAlertCreatedListenerImpl.CATEGORY_ALERT_CREATED)
        true
    } catch (e: Exception) {
        Logger.e(e, "E-mail alert not sent")
        false
    }

    /** Keeps the e-mail alert on the device, to be sent by "sync_failed". */
    private fun storeEmailAlert(model: EmailAlertModel): Boolean {
        // Follows createAlert, but country and language always come from the preferences, and the
        // row starts as SYNC_FAILED without any network call.
        val alert = mapper.toDbAlert(model.toApiAlert()).apply {
            alertId = SCAlert.LOCAL_ID_PREFIX + UUID.randomUUID()
            countryCode = preferencesRepository.getCurrentCountry()
            languageCode = preferencesRepository.getLanguageCode()
            email = model.email
            alertStatus = AlertStatus.SYNC_FAILED
        }
        alertDao.create(alert)
        sendBroadcastService.sendAlertsUpdated(SCAlertCreatedListenerImpl.CATEGORY_ALERT_CREATED)
        return true
    }

    /**
     * Used both by deleteAlert and directly by the e-mail delete type; it reports only whether the
     * request went through and logs any failure.
     */
    private fun deleteOnServer(alertId: String): Boolean = try {
        requestManager.execute(requestFactory.createDeleteJobAlertRequest(alertId))
        sendBroadcastService.sendAlertsUpdated()
        true
    } catch (e: Exception) {
        Logger.e(e, "Alert %s not deleted", alertId)
        false
    }

    /**
     * The search "what" is copied into a new AutoSuggestModel, and the language comes from the
     * current preferences, not from the e-mail model.
     */
    private fun EmailAlertModel.toApiAlert() = AlertApi(
        SearchCriteriaModel(
            what = AutoSuggestModel(what.description, what.type, what.value),
            where = where,
            radius = radius,
            sinceDate = sinceDate,
            filterItems = filterItems
        ),
        null,
        true,
        preferencesRepository.getLanguageCode(),
        email,
        source.source,
        false
    )

    /**
     * Keeps the injected dependencies so that createWorker can build an AlertWorker from only the
     * context and parameters it receives.
     */
    @InjectConstructor
    class Factory(
        private val databaseHelper: SCDatabaseHelper,
        private val mapper: SCAlertMapper,
        private val requestFactory: SCRequestFactory,
        private val requestManager: SCNetworkRequestManager,
        private val preferencesRepository: DebugSettingsStore,
        private val sendBroadcastService: SendBroadcastService,
        private val alertRepository: AlertRepository,
        private val gson: Gson
    ) : WorkerFactory {

        override fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker =
            AlertWorker(
                appContext, params, databaseHelper, mapper, requestFactory, requestManager,
                preferencesRepository, sendBroadcastService, alertRepository, gson
            )
    }

    companion object {
        /**
         * Input keys and work-type names shared with the code that enqueues this work; a name
         * changed here must also change there.
         */
        const val KEY_WORK_TYPE = "work_type"
        const val KEY_ALERT_ID = "alert_id"
        const val KEY_ALERT_MODEL = "alert_model"
        const val KEY_CURRENT_COUNTRY = "current_country"
        const val KEY_EMAIL_ALERT = "email_alert"
        const val WORK_CREATE_EMAIL_ALERT = "create_email_alert"
        const val WORK_STORE_EMAIL_ALERT = "store_email_alert"
        const val WORK_DELETE_EMAIL_ALERT = "delete_email_alert"
    }
}
