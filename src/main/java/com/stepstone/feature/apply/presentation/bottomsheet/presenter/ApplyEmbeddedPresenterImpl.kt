/*
 * Handles applying from the embedded apply screen. It records tracking events, asks
 * ApplyStatusChanger to change the listing's apply status and reports success or failure to the
 * attached view. Both apply paths stop early when the listing has no applyStatus. The changer is
 * disposed when the view detaches.
 */
package com.stepstone.feature.apply.presentation.bottomsheet.presenter

import tracking.ApplyEventTrackingRepository
import contract.ApplyEmbeddedPresenter
import contract.ApplyEmbeddedView
import mvp.BasePresenter
import app.models.ApplyType
import app.models.Listing
import toothpick.InjectConstructor

@InjectConstructor
class ApplyEmbeddedPresenterImpl(private val applyStatusChanger: ApplyStatusChanger,
                                 private val applyEventTrackingRepository: ApplyEventTrackingRepository) :
        BasePresenter<ApplyEmbeddedView>(),
        ApplyEmbeddedPresenter {

    override fun applyWithStatus(listingModel: Listing, withTracking: Boolean) {
        // The ?: return inside the argument list leaves the method before changeStatus runs when
        // applyStatus is null. On success the view gets the status the changer reports, with no
        // application id.
        applyStatusChanger.changeStatus(listingModel.utmInfo, listingModel.applyStatus ?: return, { status -> view?.updateApplyStatus(status, null) }, { view?.showStatusError(null) })
    }

    override fun apply(listingModel: Listing, trackListingAction: Boolean, jobApplicationId: String?) {
        val applyStatus = listingModel.applyStatus ?: return

        // ATSI and ATSI_PARTIAL listings always get the ATS event with the application id. Other
        // listings get the generic apply event only when trackListingAction is false, so a NATIVE
        // listing with trackListingAction true records nothing here.
        if (isAtsi(listingModel)) {
            applyEventTrackingRepository.trackAtsiApply(listingModel, jobApplicationId)
        } else {
            if (!trackListingAction) {
                applyEventTrackingRepository.trackApply(listingModel.listingPerformance, listingModel.location, listingModel.listingLabels, listingModel.section)
            }
        }
        // On success the view shows the status captured before this call, not a value from the
        // changer; both callbacks pass the same application id.
        applyStatusChanger.changeStatus(utmInfo = listingModel.utmInfo,
                applyStatus = applyStatus,
                success = { view?.showApplyStatus(applyStatus, jobApplicationId) },
                error = { view?.showStatusError(jobApplicationId) })
    }

    override fun detachView() {
        // The changer is disposed before the base class detaches the view.
        applyStatusChanger.dispose()
        super.detachView()
    }

    private fun isAtsi(listingModel: Listing): Boolean {
        return listingModel.applyType == ApplyType.ATSI_PARTIAL || listingModel.applyType == ApplyType.ATSI
    }

    override fun onPageLeave() {
        applyEventTrackingRepository.trackPageLeave()
    }

}
