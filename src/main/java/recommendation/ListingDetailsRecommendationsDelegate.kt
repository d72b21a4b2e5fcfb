package recommendation

import app.models.JobOffer

/** Hears the recommendations (similar jobs) loaded for the job ad it shows. */
interface ListingDetailsRecommendationsDelegate {
    fun onRecommendationsLoaded(recommendations: List<JobOffer>)
}
