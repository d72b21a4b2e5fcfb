/*
 * Holds the alert list screen's state and sends user actions on to use cases. The alert list use
 * case loads items, each of which is mapped by type to a presentation Alert. The result is
 * published through one LiveData whose state is Initial, Data or Empty. A subscription made in
 * init reloads the list whenever an alert is updated. Creating an alert chains two checks, first
 * Play services and then the alert limit, and ends in exactly one of three callbacks. onCleared
 * disposes the loading, checking and update use cases.
 */
package com.stepstone.feature.alerts.screen.list.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.stepstone.base.core.common.extension.exhaustive
import com.stepstone.base.domain.interactor.CheckIfAlertLimitReachedUseCase
import com.stepstone.base.domain.interactor.CheckIfGooglePlayServicesIsAvailableUseCase
import com.stepstone.base.util.rx.CompletableCallback as EmptyCallback
import com.stepstone.feature.alerts.domain.interactor.FindIndexOfFirstDifferenceUseCase
import com.stepstone.feature.alerts.domain.interactor.GetAlertListUseCase
import com.stepstone.feature.alerts.domain.interactor.IsAlertPreparedForModificationsUseCase
import com.stepstone.feature.alerts.domain.interactor.OnAlertUpdatedUseCase
import com.stepstone.feature.alerts.presentation.model.AlertPresentationLayerMapper
import app.alerts.model.BooleanRequestHandler
import app.alerts.model.KeywordCallback
import app.alerts.model.LocationCallback
import app.alerts.items.AlertListItem
import com.stepstone.feature.alerts.data.AlertEventTracking as AlertClickEventTracking
import com.stepstone.feature.alerts.data.AlertPageViewTracking as TrackingRepository
import com.stepstone.feature.alerts.presentation.model.Alert
import com.stepstone.feature.alerts.presentation.model.EmailAlert
import com.stepstone.feature.alerts.presentation.model.PushAlert
import toothpick.InjectConstructor

@InjectConstructor
class AlertListViewModel(
    private val alertPageViewTracking: TrackingRepository,
    private val alertClickEventTracking: AlertClickEventTracking,
    private val getAlertSettingsAvailableUseCase: BooleanRequestHandler,
    private val getAlertListUseCase: GetAlertListUseCase,
    private val isAlertPreparedForModificationsUseCase: IsAlertPreparedForModificationsUseCase,
    private val alertUpdatedUseCase: OnAlertUpdatedUseCase,
    private val alertPresentationLayerMapper: AlertPresentationLayerMapper,
    private val deletePushAlertUseCase: LocationCallback,
    private val checkIfGooglePlayServicesIsAvailableUseCase: CheckIfGooglePlayServicesIsAvailableUseCase,
    private val checkIfAlertLimitReachedUseCase: CheckIfAlertLimitReachedUseCase,
    private val deleteEmailAlertUseCase: KeywordCallback,
    private val findIndexOfFirstDifferenceUseCase: FindIndexOfFirstDifferenceUseCase<Alert>
) : ViewModel() {

    /**
     * Initial holds until the first load publishes. A load that returns no alerts ends in Empty,
     * not in Data with an empty list.
     */
    sealed class ViewState {
        object Initial : ViewState()
        data class Data(val items: List<Alert>) : ViewState()
        object Empty : ViewState()
    }

    private val mutableState = MutableLiveData<ViewState>(ViewState.Initial)
    /**
     * This wraps the same mutableState instance. getStateLiveData hands it out typed as read-only
     * LiveData.
     */
    private val stateLiveData = lazy { mutableState }

    init {
        // Every emission reloads the whole list. The subscription lasts until onCleared disposes
        // it.
        alertUpdatedUseCase.execute(onNext = { loadAlerts() })
    }

    private fun showAlerts(alerts: List<Alert>) {
        if (alerts.isEmpty()) {
            // This is set synchronously, so it must run on the main thread. Observers see an empty
            // Data first, and Empty arrives later, once the posted value is applied.
            mutableState.value = ViewState.Data(emptyList())
            mutableState.postValue(ViewState.Empty)
        } else {
            // postValue applies the new state on a later main-thread pass. Until then, value still
            // returns the previous state.
            mutableState.postValue(ViewState.Data(alerts))
        }
    }

    private fun removeAlert(alertId: String) {
        // Reads the currently applied state. In the Initial or Empty state nothing is removed.
        val currentState = mutableState.value
        if (currentState is ViewState.Data) {
            showAlerts(excludeId(currentState.items, alertId))
        }
    }

    /**
     * Maps each item to one Alert, keeping list order. Push items go through mapPushAlert and
     * email items through mapEmailAlert.
     */
    private fun mapToPresentation(items: List<AlertListItem>): List<Alert> =
        items.map { item ->
            when (item) {
                is AlertListItem.PushAlertItem -> alertPresentationLayerMapper.mapPushAlert(item.alert)
                is AlertListItem.EmailAlertItem -> alertPresentationLayerMapper.mapEmailAlert(item.alert)
            }
        }

    fun onEmailAlertDeleted(alertId: String) {
        // The item leaves the displayed list before the delete use case runs, so the screen does
        // not wait for the result.
        removeAlert(alertId)
        deleteEmailAlertUseCase.execute(EmptyCallback(), alertId)
    }

    /**
     * Records a click event for the alert's type. The email action runs at once, while the push
     * action waits for the prepared check. The exhaustive call makes the when cover every Alert
     * subtype.
     */
    fun onAlertMenuClicked(alert: Alert, onPushMenuClickedAction: () -> Unit, onEmailMenuClickedAction: () -> Unit) {
        when (alert) {
            is EmailAlert -> {
                alertClickEventTracking.trackEmailAlertClick()
                onEmailMenuClickedAction()
            }
            is PushAlert -> {
                alertClickEventTracking.trackPushAlertClick()
                checkPushAlertPrepared(alert.id, onPushMenuClickedAction)
            }
        }.exhaustive
    }

    override fun onCleared() {
        super.onCleared()
        getAlertListUseCase.dispose()
        alertUpdatedUseCase.dispose()
        isAlertPreparedForModificationsUseCase.dispose()
        checkIfGooglePlayServicesIsAvailableUseCase.dispose()
        checkIfAlertLimitReachedUseCase.dispose()
    }

    fun checkPushAlertPrepared(alertId: String, pushAction: () -> Unit) {
        // pushAction runs only when the result is true. A false result, or no result, does
        // nothing.
        isAlertPreparedForModificationsUseCase.executeSingle(alertId, onSuccess = { isPrepared ->
            if (isPrepared) {
                pushAction()
            }
        })
    }

    private fun checkAlertLimitReached(onSuccess: () -> Unit, onAlertLimitError: () -> Unit) {
        // A false result means more alerts may be created, so onSuccess runs. A true result calls
        // onAlertLimitError.
        checkIfAlertLimitReachedUseCase.executeSingle(onSuccess = { isLimitReached ->
            when (isLimitReached) {
                false -> onSuccess()
                true -> onAlertLimitError()
            }
        })
    }

    fun isAlertSettingsAvailable(): Boolean =
        getAlertSettingsAvailableUseCase.execute()

    fun deletePushAlert(alertId: String) {
        // Unlike onEmailAlertDeleted, this does not change the displayed state.
        deletePushAlertUseCase.execute(EmptyCallback(), alertId)
    }

    fun loadAlerts() {
        // Each load replaces the whole state. For example, two items publish Data with two alerts,
        // and none ends in Empty.
        getAlertListUseCase.executeSingle(onSuccess = { showAlerts(mapToPresentation(it)) })
    }

    fun getStateLiveData(): LiveData<ViewState> =
        stateLiveData.value

    fun createAlertIfAllowed(
        onSuccess: () -> Unit,
        onGoogleApiError: () -> Unit,
        onAlertLimitError: () -> Unit
    ) {
        // A Play services error calls only onGoogleApiError. On success the limit check runs, so
        // exactly one of the three callbacks is invoked.
        checkIfGooglePlayServicesIsAvailableUseCase.executeSingle(
            onSuccess = { checkAlertLimitReached(onSuccess, onAlertLimitError) },
            onError = { onGoogleApiError() }
        )
    }

    fun findNewElements(previousList: List<Alert>, currentList: List<Alert>, onNewElementFound: (Int) -> Unit) {
        // The two lists are passed as a Pair, and the use case's index goes straight to the
        // callback.
        onNewElementFound(findIndexOfFirstDifferenceUseCase.execute(previousList to currentList))
    }

    fun trackAlertPageView(pageName: String) {
        alertPageViewTracking(pageName)
    }

    /** The list is shown: its page view is tracked under the source the app was entered from, if any. */
    fun setAppEntranceSource(appEntranceSource: String?) {
        trackAlertPageView(appEntranceSource ?: ALERT_LIST_PAGE)
    }

    private companion object {
        /**
         * Page name tracked when setAppEntranceSource receives null.
         */
        const val ALERT_LIST_PAGE = "alerts"
    }
}
