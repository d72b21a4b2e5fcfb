/*
 * Presents the apply bottom sheet's listing state. It records page-view and event tracking, checks
 * whether the user already applied, and pushes apply statuses to the attached ApplyView. Statuses
 * come from three sources: a one-shot lookup handled by ApplyStatusSubscriber, a stream of job
 * offers handled by ApplyStatusListObserver, and ApplyStatusChanger.updateStatus. Every result
 * reaches the view through view?, so a result that arrives while no view is attached is dropped.
 * detachView disposes all four asynchronous collaborators before the base class detaches.
 */
package com.stepstone.feature.apply.presentation.bottomsheet.presenter

import com.stepstone.base.domain.interactor.CheckIfAppliedJobsChangedUseCase
import com.stepstone.base.domain.interactor.SCGetUserInfoSyncUseCase
import com.stepstone.base.domain.interactor.UserEventEmitListingAppliedUseCase
import com.stepstone.base.util.rx.BaseObserver
import com.stepstone.feature.apply.domain.interactor.GetAppliedStatusUseCase
import repository.ApplyEventTrackingRepository
import repository.ApplyPageViewTrackingRepository
import contract.ApplyPresenter
import contract.ApplyView
import com.stepstone.base.util.rx.BaseSingleObserver as SingleCallback
import mvp.BasePresenter
import app.models.ApplyStatusModel
import app.models.ApplyType
import app.models.JobOffer
import app.models.Listing
import app.models.UserInfo
import toothpick.InjectConstructor
import app.logging.Logger

@InjectConstructor
class ApplyPresenterImpl(
    private val applyStatusChanger: ApplyStatusChanger,
    private val applyPageViewTrackingRepository: ApplyPageViewTrackingRepository,
    private val applyEventTrackingRepository: ApplyEventTrackingRepository,
    private val getUserInfoSyncUseCase: SCGetUserInfoSyncUseCase,
    private val getAppliedStatusUseCase: GetAppliedStatusUseCase,
    private val appliedJobsChangedUseCase: CheckIfAppliedJobsChangedUseCase,
    private val emitEventAppliedUseCase: UserEventEmitListingAppliedUseCase
) : BasePresenter<ApplyView>(), ApplyPresenter {

    override fun onStart() {
        // Disposes the applied-jobs use case first, then runs the listing-applied event emitter.
        appliedJobsChangedUseCase.dispose()
        emitEventAppliedUseCase.execute()
    }


    override fun checkAppliedStatus(listingServerId: String, applyType: ApplyType) {
        // Only NATIVE, INTERNAL and ATSI listings are looked up; EXTERNAL, ATSI_PARTIAL and any
        // other type skip the request and leave the view unchanged.
        if (applyType == ApplyType.NATIVE || applyType == ApplyType.INTERNAL || applyType == ApplyType.ATSI) {
            getAppliedStatusUseCase.execute(ApplyStatusSubscriber(), listingServerId)
        }
    }

    override fun detachView() {
        applyStatusChanger.dispose()
        emitEventAppliedUseCase.dispose()
        getAppliedStatusUseCase.dispose()
        appliedJobsChangedUseCase.dispose()
        super.detachView()
    }

    override fun onListingApplied(listing: Listing) {
        // NATIVE listings send their tracking and UTM info with the page view; every other type
        // sends a bare page view.
        if (listing.applyType == ApplyType.NATIVE) {
            applyPageViewTrackingRepository.trackPageView(listing.trackingInfo, listing.utmInfo)
        } else applyPageViewTrackingRepository.trackPageView()

        // The opened event is tracked for every type, and EXTERNAL listings also get an
        // external-apply event.
        applyEventTrackingRepository.trackListingOpened(listing)
        if (listing.applyType == ApplyType.EXTERNAL) {
            applyEventTrackingRepository.trackExternalApply(listing)
        }
    }

    override fun checkAppliedJobsChanged(serverId: String) {
        // Each call creates a new observer bound to this serverId, which filters what the stream
        // emits.
        appliedJobsChangedUseCase.execute(ApplyStatusListObserver(serverId))
    }

    inner class ApplyStatusSubscriber : SingleCallback<ApplyStatusModel>() {
        override fun onError(e: Throwable) {
            // A failed lookup is only logged at debug level, and the view is not told.
            Logger.d(e)
        }

        override fun onSuccess(applyStatusModel: ApplyStatusModel) {
            // A status whose isDateApplied is false is ignored, so this path never clears a status
            // already shown.
            if (applyStatusModel.isDateApplied) {
                view?.showApplyStatus(applyStatusModel)
            }
        }
    }

    override fun trackListingAction(listing: Listing) {
        applyEventTrackingRepository.trackListingAction(listing)
    }

    override fun getUserInfo(): UserInfo {
        // Returns the use case's result directly, on the calling thread.
        return getUserInfoSyncUseCase.execute()
    }

    override fun fetchApplyStatus(listingServerId: String, applyStatusModel: ApplyStatusModel?) {
        // The given model, possibly null, goes to the changer, and the view is updated with
        // whatever status the changer passes to the callback.
        applyStatusChanger.updateStatus(listingServerId, applyStatusModel) { applyStatus -> view?.updateApplyStatus(applyStatus) }
    }

    inner class ApplyStatusListObserver(private val serverId: String) : BaseObserver<List<JobOffer>>() {

        // Shows the status of the first job offer for this listing whose application is finished
        override fun onNext(models: List<JobOffer>) {
            // Example: with serverId "7" and offers [id "7", state "PENDING"] then [id "7", state
            // "FINISHED"], the second offer is picked and its status shown. Later matches in the
            // same emission are ignored, and an emission with no match leaves the view unchanged.
            models.firstOrNull { listing -> listing.id == serverId && listing.applyStatus?.state == "FINISHED" }
                    ?.apply { applyStatus?.let { view?.showApplyStatus(it) } }
        }

    }
}
