/*
 * Decides which attractor block, if any, to place into a search result and splices it in after the
 * first offer. compose first computes the insert position from the original items. It then picks
 * the type from the login state, the recommendation count, the total count and whether the what
 * field is empty. Finally it returns a copy carrying the new items and a state that records the
 * chosen type.
 */
package com.stepstone.feature.resultlist.domain.interactor

import com.stepstone.base.util.SCSessionUtil
import listitem.AttractorPlacement
import listitem.ListItem
import app.resultlist.AttractorType
import app.resultlist.ResultListState
import app.resultlist.SearchResult
import toothpick.InjectConstructor

@InjectConstructor
class ComposeOfferListWithAttractorInteractor(
    private val sessionUtil: SCSessionUtil
) {

    /**
     * Mutates and returns the same list it receives; the insert position must lie between 0 and
     * the list size.
     */
    private fun insertAttractor(
        items: MutableList<ListItem>,
        recommendations: List<ListItem.Offer>,
        attractorType: AttractorType,
        attractorPosition: Int
    ): MutableList<ListItem> {
        when (attractorType) {
            AttractorType.Promo -> {
                items.add(attractorPosition, ListItem.AttractorPromo)
            }
            AttractorType.Placeholder -> {
                items.add(attractorPosition, ListItem.AttractorPlaceholder)
            }
            AttractorType.Recommendations -> {
                // Reads the first two recommendations, so this branch needs at least two;
                // resolveAttractorType picks it only when the count is at least 2.
                items.addAll(
                    attractorPosition,
                    listOf(
                        ListItem.Divider,
                        ListItem.Offer(
                            recommendations[0].listing,
                            AttractorPlacement.ATTRACTOR_OFFER
                        ),
                        ListItem.Offer(
                            recommendations[1].listing,
                            AttractorPlacement.ATTRACTOR_OFFER
                        ),
                        ListItem.Footer
                    )
                )
            }
            AttractorType.Bait -> {
                // Reads only the first recommendation; this type is chosen only when there is at
                // least one.
                items.addAll(
                    attractorPosition,
                    listOf(
                        ListItem.Divider,
                        ListItem.Offer(
                            recommendations[0].listing,
                            AttractorPlacement.ATTRACTOR_BAIT
                        )
                    )
                )
            }
            AttractorType.FakeBait -> {
                // The offer at the attractor position is moved behind a divider and shown as a fake bait.
                val itemsFixedPosition = if (items.size == attractorPosition) {
                        attractorPosition - 1
                    } else attractorPosition
                val fakeBaitOffer = items.removeAt(itemsFixedPosition)
                items.addAll(
                    itemsFixedPosition,
                    listOf(
                        ListItem.Divider,
                        ListItem.Offer(
                            (fakeBaitOffer as ListItem.Offer).listing,
                            AttractorPlacement.ATTRACTOR_BAIT_FAKE
                        )
                    )
                )
            }
            AttractorType.None -> Unit
        }
        return items
    }

    /**
     * indexOfFirst returns -1 when no offer exists, giving position 0, so the attractor goes to
     * the top. [Header, Offer, Offer] gives 2.
     */
    private fun indexAfterFirstRecommendation(items: List<ListItem>) = items.indexOfFirst { it is ListItem.Offer } + 1

    private fun resolveAttractorType(
        userLoggedIn: Boolean,
        recommendationsCount: Int,
        mainListSize: Long,
        emptyWhat: Boolean
    ): AttractorType {
        // Branches are tried in order and the first match wins. A logged-out user with one
        // recommendation gets Bait even when what is empty. A logged-out user with no
        // recommendations, a non-empty what and a total of 1 falls through to None.
        return when {
            // mainListSize is the total count, not the number of items on this page.
            mainListSize == 0L -> AttractorType.None
            userLoggedIn && recommendationsCount < FEED_RECOMMENDATION_MIN_COUNT -> AttractorType.Placeholder
            userLoggedIn && recommendationsCount >= FEED_RECOMMENDATION_MIN_COUNT -> AttractorType.Recommendations
            !userLoggedIn && recommendationsCount >= 1 -> AttractorType.Bait
            !userLoggedIn && !emptyWhat && mainListSize >= BAIT_FAKE_AFTER_MIN_SEARCH_RESULTS -> AttractorType.FakeBait
            !userLoggedIn && emptyWhat -> AttractorType.Promo
            else -> AttractorType.None
        }
    }

    fun compose(searchResult: SearchResult, recommendations: List<ListItem.Offer>, emptyWhat: Boolean): SearchResult {
        // The position is taken before any insertion, from the unmodified items.
        val attractorPosition = indexAfterFirstRecommendation(searchResult.items)

        val attractorType = resolveAttractorType(
            sessionUtil.isLoggedIn(),
            recommendations.size,
            searchResult.totalCount,
            emptyWhat
        )

        return searchResult.copy(
            items = insertAttractor(
                searchResult.items.toMutableList(),
                recommendations,
                attractorType,
                attractorPosition
            ),
            state = if (attractorType != AttractorType.None) ResultListState.WithRecommendations(attractorType) else ResultListState.Offers
        )
    }

    companion object {
        private const val BAIT_FAKE_AFTER_MIN_SEARCH_RESULTS = 2
        private const val FEED_RECOMMENDATION_MIN_COUNT = 2
    }
}
