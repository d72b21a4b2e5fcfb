package com.stepstone.base.core.singlelisting.di

import com.stepstone.base.presentation.ListingRecommendationsFunctionalityDelegateImpl
import com.stepstone.base.presentation.RecommendationsFunctionalityDelegate
import toothpick.config.Module

/**
 * Activity-scope bindings of the single-listing screen. The recommendations shown under a listing
 * are fetched, saved and tracked by one delegate per activity, so the listing's views and its
 * presenter share the same recommendations state.
 */
class SCSingleListingActivityFeatureModule : Module() {

    init {
        bind(RecommendationsFunctionalityDelegate::class.java)
            .to(ListingRecommendationsFunctionalityDelegateImpl::class.java)
            .singleton()
    }
}
