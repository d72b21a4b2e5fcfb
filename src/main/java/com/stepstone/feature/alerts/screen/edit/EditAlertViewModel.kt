/*
 * Holds the edit form state for one alert: a load by id posts the alert's criteria and frequency
 * into LiveData that the layout binds to. The loaded model is kept so that an update can copy the
 * edited values onto it. Updates pass through a validation use case, whose result goes to the
 * caller's callbacks.
 */
package com.stepstone.feature.alerts.screen.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.stepstone.base.util.rx.CompletableCallback
import com.stepstone.base.util.rx.BaseSingleObserver as SingleCallback
import com.stepstone.base.db.model.AlertFrequency
import com.stepstone.base.domain.model.SCAlertModel
import com.stepstone.feature.alerts.domain.interactor.SCLoadAlertUseCase
import com.stepstone.feature.alerts.domain.interactor.UpdateAlertWithValidationUseCase
import com.stepstone.feature.alerts.screen.create.DEFAULT_SEARCH_CRITERIA
import timber.log.Timber
import toothpick.InjectConstructor
import tracking.TrackingRepository

@InjectConstructor
internal class EditAlertViewModel(
    private val loadAlertUseCase: SCLoadAlertUseCase,
    private val updateAlertWithValidationUseCase: UpdateAlertWithValidationUseCase,
    private val trackingRepository: TrackingRepository
) : ViewModel() {

    val criteria = MutableLiveData(DEFAULT_SEARCH_CRITERIA)
    val frequency = MutableLiveData<AlertFrequency>()
    /**
     * map only recomputes while the result has an active observer, such as the bound layout; each
     * criteria change then yields a new flag.
     */
    val nonEmptySearch = criteria.map { it.hasSearchCriteria() }
    /**
     * Updates copy onto this model, so fields not edited here keep their loaded values. If loading
     * failed or has not finished, the copy is made from the default alert.
     */
    private var alert = SCAlertModel.createDefault()

    fun resetTracking() {
        trackingRepository.trackEditAlertScreen()
    }

    /**
     * A load that fails leaves the default criteria, the unset frequency and the default alert in
     * place.
     */
    fun loadAlert(alertId: String) {
        loadAlertUseCase.execute(
            object : SingleCallback<SCAlertModel>() {
                override fun onSuccess(t: SCAlertModel) {
                    onAlertLoaded(t)
                }

                override fun onError(e: Throwable) {
                    // a failed load keeps the current alert
                }
            },
            alertId
        )
    }

    /**
     * Errors are logged at debug level before onFailed runs, so the caller learns only that the
     * update failed.
     */
    fun updateAlert(onSuccess: () -> Unit, onFailed: () -> Unit) {
        updateAlertWithValidationUseCase.execute(
            object : CompletableCallback() {
                override fun onComplete() {
                    onSuccess.invoke()
                }

                override fun onError(e: Throwable) {
                    Timber.d(e)
                    onFailed.invoke()
                }
            },
            buildAlertModel()
        )
    }

    override fun onCleared() {
        loadAlertUseCase.dispose()
        updateAlertWithValidationUseCase.dispose()
    }

    /**
     * Criteria fall back to the default when unset, while frequency is passed as it stands, with
     * no fallback.
     */
    private fun buildAlertModel() = alert.copy(
        frequency = frequency.value,
        searchCriteriaModel = criteria.value ?: DEFAULT_SEARCH_CRITERIA
    )

    /**
     * The model is stored at once, while the form values are posted to the main thread.
     */
    private fun onAlertLoaded(alert: SCAlertModel) {
        this.alert = alert
        criteria.postValue(alert.searchCriteriaModel)
        frequency.postValue(alert.frequency)
    }
}
