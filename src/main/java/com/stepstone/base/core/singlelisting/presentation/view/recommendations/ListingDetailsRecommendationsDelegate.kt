package com.stepstone.base.core.singlelisting.presentation.view.recommendations

import androidx.core.widget.NestedScrollView
import app.models.JobOffer

/** The recommendations (similar jobs) section under a job ad. */
interface ListingDetailsRecommendationsDelegate {
    fun onScrolled(scrollView: NestedScrollView, scrollY: Int)
    fun show()
    fun updateRecommendations(recommendations: List<JobOffer>)
    fun onActivityResult(requestCode: Int, resultCode: Int)
}
