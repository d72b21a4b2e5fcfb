/*
 * View contract that displays a list of job offers and opens a chosen one.
 */
package app.recommendation.view

import app.models.JobOffer
import mvp.BaseView
import app.analytics.ScreenCallback

interface RecommendationItemsView : BaseView {
    fun openJob(offer: JobOffer?, screenCallBack: ScreenCallback?, appliedToOffer: Boolean)
    fun showJobs(jobs: List<JobOffer?>?)
}
