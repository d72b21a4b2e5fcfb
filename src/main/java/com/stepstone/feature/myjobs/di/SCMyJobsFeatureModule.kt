/*
 * Toothpick module that makes any request for the contract presenter, aliased here as
 * ApplyBottomSheetViewAnimator, get SCMyJobsPresenter.
 */
package com.stepstone.feature.myjobs.di

import com.stepstone.feature.myjobs.presentation.presenter.SCMyJobsPresenter
import com.stepstone.feature.myjobs.presentation.SCMyJobsContract.Presenter as ApplyBottomSheetViewAnimator
import toothpick.config.Module

class SCMyJobsFeatureModule : Module() {
    init {
        bind(ApplyBottomSheetViewAnimator::class.java).to(SCMyJobsPresenter::class.java)
    }
}
