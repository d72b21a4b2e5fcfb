package app.analytics

import java.io.Serializable

/**
 * Where a listing was opened or saved from, reported with the listing's events: the listing
 * source, the recommender that offered it, if any, and its position there. Travels in intent
 * extras and fragment arguments, hence Serializable.
 */
data class ScreenCallback(
    val listingSource: String?,
    val recommenderJobs: String? = null,
    val position: String? = null
) : Serializable
