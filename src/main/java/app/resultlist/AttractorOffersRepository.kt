package app.resultlist

import io.reactivex.Single
import listitem.ListItem

/** Offers shown as attractors (recommendations) in the result list. */
interface AttractorOffersRepository {

    fun getAttractorOffers(limit: Int): Single<List<ListItem.Offer>>
}
