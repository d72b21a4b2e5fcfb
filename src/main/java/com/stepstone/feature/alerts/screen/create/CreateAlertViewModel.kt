/*
 * Backs the create alert screen: initialization fills the form LiveData from the job agent flag,
 * the email configuration, the push default and the default frequency. It can also load search
 * criteria and stores the call-to-action source. One shared observer watches four fields forever
 * to recompute whether submit is enabled. Submission packs the current field values into use case
 * params.
 */
package com.stepstone.feature.alerts.screen.create

import app.analytics.CallToActionSource
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.stepstone.base.core.common.extension.isValidEmail
import com.stepstone.base.core.common.extension.require
import com.stepstone.base.db.model.AlertFrequency
import com.stepstone.base.domain.interactor.SCGetSearchCriteriaForAlertUseCase
import com.stepstone.base.domain.interactor.alerts.GetDefaultAlertFrequencyUseCase
import com.stepstone.feature.alerts.domain.interactor.CreateNewAlertUseCase
import com.stepstone.feature.alerts.domain.interactor.GetAlertPushDefaultEnabledUseCase
import com.stepstone.feature.alerts.domain.interactor.IsJobAgentEnabledUseCase
import com.stepstone.feature.alerts.presentation.createalert.view.component.GetEmailConfigurationUseCase
import app.models.AlertCriteria
import timber.log.Timber
import toothpick.InjectConstructor
import tracking.TrackingRepository

@InjectConstructor
internal class CreateAlertViewModel(
    private val jobAgentEnabledUseCase: IsJobAgentEnabledUseCase,
    private val getEmailConfigurationUseCase: GetEmailConfigurationUseCase,
    private val getSearchCriteriaUseCase: SCGetSearchCriteriaForAlertUseCase,
    private val getAlertPushDefaultEnabledUseCase: GetAlertPushDefaultEnabledUseCase,
    private val getDefaultAlertFrequencyUseCase: GetDefaultAlertFrequencyUseCase,
    private val createNewAlertUseCase: CreateNewAlertUseCase,
    private val trackingRepository: TrackingRepository
) : ViewModel() {

    /**
     * Set by initialize and read by submit, so calling submit before initialize throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var jobAgentSource: CallToActionSource
    val criteria = MutableLiveData(DEFAULT_SEARCH_CRITERIA)

    val frequency = MutableLiveData<AlertFrequency>()
    val frequencyChecked = MutableLiveData(false)

    private val jobAgentEnabled = MutableLiveData<Boolean>()
    val jobAgentEnabledData: LiveData<Boolean> = jobAgentEnabled

    val email = MutableLiveData<String>()
    val emailChecked = MutableLiveData(true)
    private val pushEnabled = MutableLiveData<Boolean>()
    val pushEnabledData: LiveData<Boolean> = pushEnabled
    private val emailEnabled = MutableLiveData<Boolean>()
    val emailEnabledData: LiveData<Boolean> = emailEnabled
    private val confirmationRequired = MutableLiveData<Boolean>()
    val confirmationRequiredData: LiveData<Boolean> = confirmationRequired
    private val submitEnabled = MutableLiveData<Boolean>()
    val submitEnabledData: LiveData<Boolean> = submitEnabled

    /**
     * One observer reference is shared by all four watched fields, so the same instance can be
     * removed from each of them.
     */
    private val sourceObserver = Observer<Any> { updateValidation() }

    /**
     * Must be called before submit; initState runs first so every field has a value before
     * criteria arrive.
     */
    fun initialize(source: CallToActionSource, alertCriteria: AlertCriteria?) {
        initState()
        alertCriteria?.let {
            loadSearchCriteria(it)
        }
        jobAgentSource = source
    }

    /**
     * If either checkbox value is unset, this fails without calling the use case. Otherwise a
     * missing frequency, email or criteria falls back to the default frequency, an empty email or
     * the default criteria. Use case errors are logged at debug level before onFailed runs.
     */
    fun submit(onSuccess: () -> Unit, onFailed: () -> Unit) {
        val push = emailChecked.value
        val hasFrequency = frequencyChecked.value
        if (push != null && hasFrequency != null) {
            val params = CreateNewAlertUseCase.Params(
                frequencyChecked = hasFrequency,
                emailChecked = push,
                jobAgentSource = jobAgentSource,
                frequency = frequency.value ?: getDefaultAlertFrequencyUseCase.getDefaultFrequency(),
                email = email.value ?: "",
                searchCriteria = criteria.value ?: DEFAULT_SEARCH_CRITERIA
            )
            createNewAlertUseCase.execute(params, onSuccess, {
                Timber.d(it)
                onFailed.invoke()
            })
        } else {
            onFailed.invoke()
        }
    }

    /**
     * Observers added with observeForever are not bound to a lifecycle, so they have to be removed
     * here by hand.
     */
    override fun onCleared() {
        disposeUseCases()
        removeValidationObservers()
    }

    fun trackScreenView() {
        trackingRepository.trackCreateAlertScreen()
    }

    /**
     * Example: with the job agent disabled, frequencyChecked becomes true and the email controls
     * are off. With it enabled and the push default off, frequencyChecked is false and
     * emailChecked is true, so submit depends on a valid email.
     */
    private fun initState() {
        val jobAgentEnabled = jobAgentEnabledUseCase.execute()
        val emailConfiguration = getEmailConfigurationUseCase.execute()
        val pushDefault = getAlertPushDefaultEnabledUseCase.isEnabled()

        frequency.value = getDefaultAlertFrequencyUseCase.getDefaultFrequency()
        frequencyChecked.value = !jobAgentEnabled || pushDefault
        this.jobAgentEnabled.value = jobAgentEnabled
        pushEnabled.value = jobAgentEnabled
        emailChecked.value = jobAgentEnabled
        emailEnabled.value = jobAgentEnabled
        confirmationRequired.value = !emailConfiguration.isConfirmed
        email.value = emailConfiguration.email
        // Runs before the observers exist so submitEnabled has a value at once; observeForever
        // then dispatches the current values, which revalidates again.
        updateValidation()

        addValidationObservers()
    }

    /**
     * Results are posted, so criteria change later and trigger revalidation; on failure the error
     * is only logged and the default criteria stay.
     */
    private fun loadSearchCriteria(alertCriteria: AlertCriteria) {
        getSearchCriteriaUseCase.execute(
            alertCriteria,
            criteria::postValue,
            { Timber.d(it) })
    }

    private fun addValidationObservers() {
        criteria.observeForever(sourceObserver)
        emailChecked.observeForever(sourceObserver)
        frequencyChecked.observeForever(sourceObserver)
        email.observeForever(sourceObserver)
    }

    private fun removeValidationObservers() {
        criteria.removeObserver(sourceObserver)
        emailChecked.removeObserver(sourceObserver)
        frequencyChecked.removeObserver(sourceObserver)
        email.removeObserver(sourceObserver)
    }

    private fun disposeUseCases() {
        createNewAlertUseCase.dispose()
        getSearchCriteriaUseCase.dispose()
    }

    /**
     * Submit is enabled only when the criteria contain a search, emailChecked or frequencyChecked
     * is true, and the email is valid whenever emailEnabled and emailChecked are both true.
     * Example: email enabled and checked with an invalid address disables submit.
     */
    private fun updateValidation() {
        val validCriteria = criteria.value.require().hasSearchCriteria()
        val hasFrequency = frequencyChecked.value.require()
        val push = emailChecked.value.require()
        val hasRequiredNotificationMethod = push || hasFrequency
        val validEmail = if (emailEnabledData.value.require() and push) {
            email.value.require().isValidEmail()
        } else {
            true
        }
        submitEnabled.postValue(validCriteria && hasRequiredNotificationMethod && validEmail)
    }
}
