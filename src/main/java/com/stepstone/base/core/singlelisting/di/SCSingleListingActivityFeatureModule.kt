package com.stepstone.base.core.singlelisting.di

import com.stepstone.base.core.singlelisting.presentation.ListingFragmentContract
import com.stepstone.base.core.singlelisting.presentation.ListingFragmentPresenter
import com.stepstone.base.core.singlelisting.presentation.navigator.ListingFragmentNavigator
import com.stepstone.base.core.singlelisting.presentation.navigator.ListingFragmentNavigatorImpl
import com.stepstone.base.presentation.ListingRecommendationsFunctionalityDelegateImpl
import com.stepstone.base.presentation.RecommendationsFunctionalityDelegate
import toothpick.config.Module

/**
 * Activity-scope bindings of the single-listing screen. The recommendations shown under a listing
 * are fetched, saved and tracked by one delegate per activity, so the listing's views and its
 * presenter share the same recommendations state. The job ad's presenter and navigator live here too.
 */
class SCSingleListingActivityFeatureModule : Module() {

    init {
        bind(RecommendationsFunctionalityDelegate::class.java)
            .to(ListingRecommendationsFunctionalityDelegateImpl::class.java)
            .singleton()
        bind(ListingFragmentContract.Presenter::class.java).to(ListingFragmentPresenter::class.java)
        bind(ListingFragmentNavigator::class.java).to(ListingFragmentNavigatorImpl::class.java)
    }
}
