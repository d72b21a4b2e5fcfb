/*
 * Sends an activity result to the listing presenter's onHarmonizedApplyDismissed when the request
 * code is one of the apply request codes and the result code is 1023. Any other combination is not
 * handled here.
 */
package com.stepstone.base.core.singlelisting.presentation.strategy.activityresult

import result.ResultData

import com.stepstone.base.core.singlelisting.presentation.ListingFragmentContract.Presenter as ListingFragmentPresenter

import dispatcher.ActivityResultDispatcher

import requestcodes.RequestCodes

import toothpick.InjectConstructor

@InjectConstructor
class HarmonizedApplyDismissedResultDispatcher: ActivityResultDispatcher {
    override fun canHandle(requestCode: Int, resultCode: Int): Boolean {
        return requestCode in RequestCodes.applyRequestCodes() && resultCode == 1023
    }

    override fun dispatch(
        presenter: ListingFragmentPresenter,
        data: ResultData?
    ) {
        // The ResultData is ignored, because the dismissal carries no payload to the presenter.
        presenter.onHarmonizedApplyDismissed()
    }
}
