/*
 * Contract for a recommendation details screen, typed with RecommendationNavigator, that shows,
 * saves and opens job listings and handles retry.
 */
package app.recommendation.view

import app.models.Listing
import mvp.BasePresenter2
import app.analytics.ScreenCallback

interface RecommendationDetailsView : BasePresenter2<RecommendationNavigator> {
    fun setSaved(saved: Boolean)
    fun onRetry()
    fun showJobDetails(listing: Listing?)
    fun openJobDetails(jobOffer: Listing?, sourcePageType: String?, sourcePageAlias: String?, screenCallBack: ScreenCallback?)
}
