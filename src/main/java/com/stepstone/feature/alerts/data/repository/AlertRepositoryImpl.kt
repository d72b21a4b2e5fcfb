/*
 * Reads alerts from the database as Rx Singles mapped to SCAlertModel. Operations such as
 * createAlert, updateAlert, deleteAlert and pauseAlert do not touch the database here: createWork
 * turns each into a one-time AlertWorker request. clearAlertCache pushes a signal into a shared
 * subject, which observeAlertChanges exposes debounced. getAlertByCriteria also strips
 * alert-tagged criteria from the model it returns.
 */
package com.stepstone.feature.alerts.data.repository

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.gson.Gson
import com.stepstone.base.core.alertsmanagement.service.AlertWorker
import com.stepstone.base.data.mapper.SCAlertMapper
import com.stepstone.base.db.SCDatabaseHelper
import com.stepstone.base.db.getDao
import com.stepstone.base.domain.model.SCAlertModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import app.repository.AlertRepository
import app.repository.AppConfig as ConfigRepository
import app.repository.DebugSettingsStore
import app.models.AlertCriteria
import toothpick.InjectConstructor
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

@Singleton
@InjectConstructor
class AlertRepositoryImpl(
    private val databaseHelper: SCDatabaseHelper,
    private val mapper: SCAlertMapper,
    private val preferencesRepository: DebugSettingsStore,
    private val configRepository: ConfigRepository,
    private val workManager: WorkManager,
    private val gson: Gson
) : AlertRepository {
    /**
     * A PublishSubject does not replay, so a signal sent before anyone subscribes to
     * observeAlertChanges is lost.
     */
    private val alertUpdatesSubject: Subject<Unit> = PublishSubject.create()

    override fun updateAlert(alertModel: SCAlertModel) = createWork("update_from_model", gson.toJson(alertModel))

    override fun refreshAlerts() = createWork("unpause_alerts", preferencesRepository.getCurrentCountry())

    override fun getAlert(alertId: String): Single<SCAlertModel> {
        return Single.fromCallable {
            // A missing id reaches the subscriber as onError with IllegalArgumentException, not as
            // a thrown exception at call time.
            databaseHelper.alertDao.queryForId(alertId) ?: throw IllegalArgumentException("Cannot find alert with provided id")
        }.map { mapper.dbAlertToModel(it) }
    }

    /**
     * Unlike the other reads, this runs the query synchronously on the caller's thread instead of
     * inside a Single.
     */
    override fun hasAlertsForCountry(countryCode: String) = databaseHelper.alertDao.getAlertsForCountry(countryCode).isNotEmpty()

    override fun getAlertsForCountry(countryCode: String): Single<List<SCAlertModel>> {
        return Single.fromCallable {
            databaseHelper.alertDao.getAlertsForCountry(countryCode)
                .map {
                    mapper.dbAlertToModel(it)
                }
        }
    }

    override fun observeAlertLimitReached(): Single<Boolean> {
        return Single.fromCallable {
            // Uses >=, so the limit counts as reached at equality: 10 alerts with a limit of 10
            // gives true.
            databaseHelper.alertDao.alertCount >= configRepository.getMaxAlertsLimit()
        }
    }

    override fun observeNewOffers(): Single<Boolean> {
        return Single.fromCallable { databaseHelper.alertDao.newOffersSum > 0 }
    }

    override fun getAlertByCriteria(params: AlertCriteria): Single<SCAlertModel> {
        return Single.fromCallable {
            // The criteria's searchType chooses which DAO the id is looked up in.
            val targetSearch = params.searchType.getDao(databaseHelper)
            targetSearch.queryForId(params.id)
        }.map {
            mapper.searchToAlertModel(it)
        }.doOnSuccess {
            // Mutates the mapped model before the subscriber receives it, so callers always get
            // the filtered criteria list.
            deleteAlertCriteria(it)
        }
    }

    override fun toggleAlert(alertId: String): Single<Boolean> = Single.fromCallable {
        databaseHelper.alertDao.isAlertIdValid(alertId)
    }

    /**
     * A burst of clearAlertCache calls less than 300 ms apart produces a single emission, 300 ms
     * after the last call.
     */
    override fun observeAlertChanges(): Observable<Unit> = alertUpdatesSubject.debounce(300, TimeUnit.MILLISECONDS)

    override fun pauseAlert(alertId: String) = createWork("reset_job_count", alertId)

    override fun subscribeAlerts() = createWork("sync_failed")

    override fun createAlert(alertModel: SCAlertModel): Completable {
        val alertJson = gson.toJson(alertModel)
        return createWork("create_new_alert", alertJson)
    }

    override fun unsubscribeAlerts() = createWork("pause_alerts")

    /**
     * True only when the stored alert's status is none of CREATING, UPDATING or DELETING.
     */
    override fun isAlertActive(alertId: String) =
        Single.fromCallable { databaseHelper.alertDao.queryForId(alertId) }.map { IdleStatusPredicate(it) }

    override fun deleteAlert(alertId: String) = createWork("delete_alert", alertId)

    override fun clearAlertCache() {
        alertUpdatesSubject.onNext(Unit)
    }

    // Drops the search criteria that are tagged with "alert"
    private fun deleteAlertCriteria(alertModel: SCAlertModel) {
        val criteria = alertModel.searchCriteriaModel
        // Items whose tags are null are kept, because only an explicit true from contains drops an
        // item.
        val alertFilteredCriteria =
            criteria.criteria.filter { searchCriteriaModel -> searchCriteriaModel.filterItem.criteriaTags?.tags?.contains("alert") != true }
        // Replaces the list on the passed model in place instead of returning a copy.
        criteria.criteria = alertFilteredCriteria.toMutableList()
    }

    // Hands the operation to AlertWorker as a uniquely named one-time work request
    private fun createWork(workType: String, data: String? = null): Completable {
        return Completable.create { emitter ->
            val dataBuilder = Data.Builder()

            dataBuilder.putString("work_type", workType)

            // The payload key depends on workType. Types not listed, such as "sync_failed" or
            // "pause_alerts", carry only work_type, and any data is ignored.
            when (workType) {
                "reset_job_count", "delete_alert" -> dataBuilder.putString("alert_id", data)
                "create_new_alert", "update_from_model" -> dataBuilder.putString("alert_model", data)
                "unpause_alerts" -> dataBuilder.putString("current_country", data)
            }

            val input = dataBuilder.build()

            val request =
                OneTimeWorkRequest
                    .Builder(AlertWorker::class.java)
                    .setInputData(input)
                    .build()

            // The random UUID suffix makes each name distinct, so APPEND_OR_REPLACE never finds an
            // existing chain and each call enqueues an independent request.
            val uniqueName = "${workType}_${UUID.randomUUID()}"

            workManager.enqueueUniqueWork(
                uniqueName,
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                request
            )

            // Completes straight after enqueueing, so success means the request was queued, not
            // that AlertWorker ran.
            emitter.onComplete()
        }
    }
}
