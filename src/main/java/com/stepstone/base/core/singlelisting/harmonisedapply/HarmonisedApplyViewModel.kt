/*
 * Records a job listing's apply status and sends one-shot view events while the harmonised apply
 * flow runs. If the flow is dismissed before it started, a PENDING status is saved. After any
 * dismissal, the model waits for the apply-finished signal and then posts ApplyFinishedEvent. When
 * apply starts, a FINISHED status with the current time is saved. If the confirmation flag is off,
 * the model then fetches the listing and posts a ListingEvent, or posts a ConfirmationEvent after
 * the finished signal if the fetch fails. Call setJobId first: both status updates and the listing
 * fetch read jobId, which is null until it is set.
 */
package com.stepstone.base.core.singlelisting.harmonisedapply

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import timber.log.Timber

import com.stepstone.base.core.common.os.SCDateProvider
import com.stepstone.base.core.singlelisting.domain.interactor.FetchListingUseCase
import com.stepstone.feature.apply.domain.interactor.ObserveHarmonizedApplyFinishedUseCase

import livedata.SingleLiveEvent

import kotlinx.coroutines.launch

import model.ApplyStatusParams
import app.models.Listing

import app.contracts.FeatureResolver

import io.reactivex.observers.DisposableObserver

import toothpick.InjectConstructor

import app.features.FeatureFlag

@InjectConstructor
class HarmonisedApplyViewModel(
    private val updateApplyStatusUseCase: UpdateListingHarmonisedApplyStatusUseCase,
    private val observeHarmonizedApplyFinishedUseCase: ObserveHarmonizedApplyFinishedUseCase,
    private val fetchListingUseCase: FetchListingUseCase,
    private val featureResolver: FeatureResolver,
    private val dateProvider: SCDateProvider
) : ViewModel() {

    private var jobId: String? = null
    /**
     * Set only by onApplyStarted, so a later dismissal does not overwrite the FINISHED status with
     * PENDING.
     */
    private var applyStarted: Boolean =  false
    val state: SingleLiveEvent<ViewEvent> = SingleLiveEvent()
    /**
     * The flag is read on first access and then cached for the life of the ViewModel.
     */
    private val loadingMessageEnabled by lazy {
       featureResolver.isEnabled(FeatureFlag.APPLY_ENABLE_LOADING_MESSAGE)
    }

    val isLoadingMessageEnabled get() = loadingMessageEnabled

    fun setJobId(jobId: String) {
        this.jobId = jobId
    }

    fun onApplyFlowDismissed() {
        if (applyStarted.not()) {
            updateStatusPending()
        }
        // Runs whether or not apply started, and is cancelled with viewModelScope when the
        // ViewModel is cleared.
        viewModelScope.launch {
            observeHarmonizedApplyFinishedUseCase.awaitFinished()
            state.postValue(ViewEvent.ApplyFinishedEvent)
        }
    }

    fun onApplyStarted() {
        applyStarted = true
        updateStatusFinished()
        // The listing fetch runs only when the confirmation flag is disabled.
        if (!featureResolver.isEnabled(FeatureFlag.HARMONIZED_APPLY_CONFIRMATION)) {
            showConfirmation()
        }
    }

    private fun updateStatusPending() {
        val params = ApplyStatusParams(jobId, appliedAt = null, applyStatus = "PENDING")
        updateApplyStatusUseCase.execute(params = params)
    }

    private fun updateStatusFinished() {
        val params = ApplyStatusParams(jobId, appliedAt = dateProvider.now().toString(), applyStatus = "FINISHED")
        updateApplyStatusUseCase.execute(params = params)
    }

    private fun showConfirmation() {
        fetchListingUseCase.execute(object : DisposableObserver<Listing>() {
            override fun onNext(listing: Listing) {
                Timber.d("Got listing $listing")
                // With no jobId set, the fetched listing is dropped and no event is posted.
                jobId?.let {
                    state.postValue(ViewEvent.ListingEvent(it, listing))
                }
                // Disposing after the first listing means only one emission is handled.
                fetchListingUseCase.dispose()
            }

            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
                Timber.w(e)
                // On a failed fetch, the plain confirmation is shown only once the apply-finished
                // signal arrives.
                this@HarmonisedApplyViewModel.viewModelScope.launch {
                    observeHarmonizedApplyFinishedUseCase.awaitFinished()
                    state.postValue(ViewEvent.ConfirmationEvent)
                }
            }
        }, jobId)
    }

    /**
     * Disposes any listing fetch still in flight so its observer cannot post after clearing.
     */
    override fun onCleared() {
        fetchListingUseCase.dispose()
        super.onCleared()
    }

    sealed class ViewEvent {
        object ApplyFinishedEvent: ViewEvent()
        class ListingEvent(val jobAdId: String, val jobListing: Listing): ViewEvent()

        object ConfirmationEvent: ViewEvent()
    }
}
