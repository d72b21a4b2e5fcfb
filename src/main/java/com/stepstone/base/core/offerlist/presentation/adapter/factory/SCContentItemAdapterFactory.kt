/*
 * Chooses which ContentItemAdapter to build from an AdapterConfiguration. SPLIT_NEW_OFFERS passes
 * offersCount on to its adapter. OFFERS_ONLY ignores offersCount.
 */
package com.stepstone.base.core.offerlist.presentation.adapter.factory

import android.app.Activity
import com.stepstone.base.core.offerlist.presentation.adapter.ContentItemAdapter
import scope.ActivityScope
import javax.inject.Singleton
import adapters.RecommendationsAdapter
import listadapter.SplitNewOffersAdapter
import toothpick.InjectConstructor

@Singleton
@InjectConstructor()
@ActivityScope
class SCContentItemAdapterFactory(
        private val activity: Activity
) {
    /**
     * The when has no else branch, so adding a constant to AdapterConfiguration makes this method
     * fail to compile until the new constant gets a branch.
     */
    fun create(configuration: AdapterConfiguration, offersCount: Int): ContentItemAdapter = when (configuration) {
        AdapterConfiguration.OFFERS_ONLY -> RecommendationsAdapter(activity)
        AdapterConfiguration.SPLIT_NEW_OFFERS -> SplitNewOffersAdapter(activity, offersCount)
    }

    enum class AdapterConfiguration { SPLIT_NEW_OFFERS, OFFERS_ONLY }
}
