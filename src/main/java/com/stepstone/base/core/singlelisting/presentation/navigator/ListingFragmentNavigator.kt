package com.stepstone.base.core.singlelisting.presentation.navigator

import androidx.fragment.app.Fragment
import app.analytics.ScreenCallback
import app.models.JobOffer

/** Where the job ad screen leads: other job ads, login, the location prompt, salary range. */
interface ListingFragmentNavigator {
    fun openListing(offer: JobOffer, trackingData: ScreenCallback)
    fun openListingFromSwipe(offer: JobOffer, trackingData: ScreenCallback)
    fun openLogin()
    fun openLocationPrompt(fragment: Fragment)
    fun showSalaryRange(minSalary: Double, maxSalary: Double)
    fun navigateForResult(requestCode: Int)
}
