/*
 * Contract for a recommendation list screen that also takes on pending-application and
 * saved-status handling through its two inherited delegate interfaces.
 */
package app.recommendation.view

import com.stepstone.base.presentation.OfferSavedStatusHandler
import com.stepstone.base.presentation.PendingApplicationListFunctionalityDelegate
import mvp.BasePresenter2
import java.util.ArrayList
import app.models.JobOffer

interface RecommendationListView: BasePresenter2<RecommendationItemsView?>, PendingApplicationListFunctionalityDelegate, OfferSavedStatusHandler{
    fun showEmptyState()
    fun hideProgress()
    fun showRecommendations(programmeId: String?, trackingTaxonomy: Int, recommendationListItem: ArrayList<JobOffer?>?)
    /**
     * isSaved defaults to false, so callers may pass only the position.
     */
    fun navigateToRecommendation(itemPosition: Int, isSaved: Boolean = false)
}
