package app.repository

import app.models.AlertCriteria
import com.stepstone.base.domain.model.SCAlertModel
import io.reactivex.Completable as b_2
import io.reactivex.Observable as o_2
import io.reactivex.Single as v_2
import kotlin.Unit as b0_2

interface AlertRepository {

    fun getAlertByCriteria(params: AlertCriteria): v_2<SCAlertModel>

    fun pauseAlert(alertId: String): b_2

    fun observeAlertLimitReached(): v_2<Boolean>

    fun unsubscribeAlerts(): b_2

    fun subscribeAlerts(): b_2

    fun refreshAlerts(): b_2

    fun observeAlertChanges(): o_2<b0_2>

    fun getAlertsForCountry(countryCode: String): v_2<List<SCAlertModel>>

    fun deleteAlert(alertId: String): b_2

    fun getAlert(alertId: String): v_2<SCAlertModel>

    fun createAlert(alertModel: SCAlertModel): b_2

    fun updateAlert(alertModel: SCAlertModel): b_2

    fun toggleAlert(alertId: String): v_2<Boolean>

    fun clearAlertCache()

    fun observeNewOffers(): v_2<Boolean>

    fun hasAlertsForCountry(countryCode: String): Boolean

    fun isAlertActive(alertId: String): v_2<Boolean>
}
