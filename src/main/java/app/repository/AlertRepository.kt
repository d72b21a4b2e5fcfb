/*
 * Declares alert data access in RxJava types: lookups emit one value or fail through a Single,
 * writes only signal completion or error as a Completable, and change notices arrive through an
 * Observable of Unit that carries no data.
 */
package app.repository

import app.models.AlertCriteria
import com.stepstone.base.domain.model.SCAlertModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.Unit

interface AlertRepository {

    fun getAlertByCriteria(params: AlertCriteria): Single<SCAlertModel>

    fun pauseAlert(alertId: String): Completable

    /**
     * Despite the observe prefix, this returns a Single, so it yields one Boolean, not a stream.
     */
    fun observeAlertLimitReached(): Single<Boolean>

    fun unsubscribeAlerts(): Completable

    fun subscribeAlerts(): Completable

    fun refreshAlerts(): Completable

    fun observeAlertChanges(): Observable<Unit>

    fun getAlertsForCountry(countryCode: String): Single<List<SCAlertModel>>

    fun deleteAlert(alertId: String): Completable

    fun getAlert(alertId: String): Single<SCAlertModel>

    fun createAlert(alertModel: SCAlertModel): Completable

    fun updateAlert(alertModel: SCAlertModel): Completable

    fun toggleAlert(alertId: String): Single<Boolean>

    fun clearAlertCache()

    fun observeNewOffers(): Single<Boolean>

    /**
     * This answers synchronously with a plain Boolean rather than an Rx type.
     */
    fun hasAlertsForCountry(countryCode: String): Boolean

    fun isAlertActive(alertId: String): Single<Boolean>
}
