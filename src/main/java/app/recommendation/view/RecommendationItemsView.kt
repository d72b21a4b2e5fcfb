package app.recommendation.view

import app.models.JobOffer
import mvp.BaseView
import callback.ScreenCallback

interface RecommendationItemsView : BaseView {
    fun openJob(offer: JobOffer?, screenCallBack: ScreenCallback?, appliedToOffer: Boolean)
    fun showJobs(jobs: List<JobOffer?>?)
}
