/*
 * Supplies offers for the attractor block. When the user-recommendations feature flag is on, it
 * fetches up to the given limit from the attractor repository and refreshes them through the
 * local-info interactor. Otherwise it emits an empty list without calling the repository.
 */
package com.stepstone.feature.resultlist.domain.interactor

import app.contracts.FeatureResolver
import app.features.FeatureFlag
import io.reactivex.Single
import listitem.ListItem
import app.resultlist.AttractorOffersRepository
import toothpick.InjectConstructor

@InjectConstructor
class FetchAttractorInteractor(
    private val attractorOffersRepository: AttractorOffersRepository,
    private val updateOffersUsingLocalInfoInteractor: UpdateOffersUsingLocalInfoInteractor,
    private val featureResolver: FeatureResolver
) {

    fun fetchAttractor(limit: Int): Single<List<ListItem.Offer>> {

        val attractorSingle =
            when (featureResolver.isEnabled(FeatureFlag.SHOW_USER_RECOMMENDATIONS)) {
                true ->
                    attractorOffersRepository
                        .getAttractorOffers(limit)
                        .flatMap {
                            // Local info is loaded only after the repository emits, and the
                            // refreshed list replaces the fetched one.
                            updateOffersUsingLocalInfoInteractor.loadItems(it)
                        }.map { it as List<ListItem.Offer> }
                else -> Single.just(emptyList<ListItem.Offer>())
            }
        return attractorSingle
    }
}
