/*
 * Holds the state of the first-visit job alert screen: e-mail and push toggles, and search
 * criteria kept as LiveData. It exposes a formatted criteria label and clickable terms text whose
 * link taps emit OpenUrl actions. onSubmit either records a skip event when both toggles are off,
 * or wraps the criteria, onboarding source and toggle values in a FirstVisitJobAlertModel and
 * hands the factory's result to AlertModelCallback. setSearchCriteria must run before submitting
 * with any toggle on, because createAlert throws IllegalStateException when no criteria are set.
 */
package com.stepstone.feature.firstvisit.presentation.viewmodel

import app.alerts.model.AlertModelCallback
import android.text.SpannableString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import app.analytics.CallToActionSource
import com.stepstone.base.presentation.alerts.AlertModelFactory
import com.stepstone.base.util.SearchCriteriaLabelFormatter
import com.stepstone.base.util.text.SCClickableLegalTextProvider
import livedata.SingleLiveEvent
import app.contracts.FeatureResolver
import app.features.FeatureFlag
import app.resources3.FeatureStrings
import app.models.FirstVisitJobAlertModel
import app.models.SearchCriteriaModel
import app.models.toAlertSource
import toothpick.InjectConstructor
import tracking.EventTrackingRepository
import tracking.FirstVisitPageViewTrackingRepository

@InjectConstructor
class FirstVisitJobAlertViewModel(
    private val createAlertUseCaseInterface: AlertModelCallback,
    private val termsProvider: SCClickableLegalTextProvider,
    private val searchCriteriaFormatter: SearchCriteriaLabelFormatter,
    private val pageViewTrackingRepository: FirstVisitPageViewTrackingRepository,
    private val eventTrackingRepository: EventTrackingRepository,
    private val alertModelFactory: AlertModelFactory,
    featureResolver: FeatureResolver
) : ViewModel() {

    /**
     * One-shot events for the view; OpenUrl is the only Action defined.
     */
    val actions = SingleLiveEvent<Action>()

    private val emailAlertEnabled: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * E-mail starts switched on, while push starts from the feature flag.
     */
    private val pushAlertEnabled: MutableLiveData<Boolean> =
        MutableLiveData(featureResolver.isEnabled(FeatureFlag.JOB_ALERT_CREATION_PUSH_ENABLED))

    private val searchCriteriaModel = MutableLiveData<SearchCriteriaModel>()
    /**
     * Recomputed each time setSearchCriteria posts a value; it has no value before the first call.
     */
    val searchCriteriaLabel: LiveData<String> = searchCriteriaModel.map { searchCriteriaFormatter.format(it) }

    /**
     * Built once on first access; each link tap in the legal text posts an OpenUrl carrying that
     * link's URL.
     */
    val termsText: SpannableString by lazy {
        termsProvider.createClickableLegalText(FeatureStrings.first_visit_job_alert_terms, { actions.value = Action.OpenUrl(it) })
    }

    val emailAlertEnabledLiveData: LiveData<Boolean>
        get() = emailAlertEnabled

    val pushAlertEnabledLiveData: LiveData<Boolean>
        get() = pushAlertEnabled

    private fun createAlert() {
        // A toggle with no value counts as off.
        val isPush = pushAlertEnabledLiveData.value ?: false
        val isEmail = emailAlertEnabledLiveData.value ?: false
        val searchCriteria = searchCriteriaModel.value ?: throw IllegalStateException()
        val source = CallToActionSource.FROM_ONBOARDING.toAlertSource()
        createAlertUseCaseInterface.execute(
            params = alertModelFactory.createAlertModelFromModel(
                FirstVisitJobAlertModel(searchCriteria, source, isPush, isEmail)
            )
        )
    }

    // No alert is created when both e-mail and push are switched off
    private val shouldSkipAlertCreation: Boolean
        get() = emailAlertEnabledLiveData.value != true && pushAlertEnabledLiveData.value != true

    private fun trackSkipped() {
        eventTrackingRepository.trackNoJaAndPushCreated()
    }

    fun setEmailAlertEnabled(enabled: Boolean) {
        emailAlertEnabled.value = enabled
    }

    fun setSearchCriteria(searchCriteria: SearchCriteriaModel) {
        searchCriteriaModel.value = searchCriteria
    }

    fun onSubmit() {
        // For example, e-mail off and push on is not a skip, so an alert is created with isPush
        // true and isEmail false.
        if (shouldSkipAlertCreation) {
            trackSkipped()
        } else {
            createAlert()
        }
    }

    fun setPushAlertEnabled(enabled: Boolean) {
        pushAlertEnabled.value = enabled
    }

    fun trackPageView() {
        pageViewTrackingRepository.trackJobAlerts()
    }

    sealed class Action {
        class OpenUrl(val url: String) : Action()
    }
}
