package app.repository

import app.models.JobOffer
import io.reactivex.Completable as b_2
import io.reactivex.Observable as o_2
import io.reactivex.Single as v_2

interface SavedIdsProvider {
    /**
     * Returns a List directly, unlike the wrapped results of the other members.
     */
    fun getSavedIds(): List<String>
    fun observeSavedIds(): o_2<List<String>>
    fun getSavedSearchesCount(): v_2<Long>
    fun clearSavedSearches(): b_2
    fun observeSavedListings(): o_2<List<JobOffer>>
    fun refreshSavedSearches(): b_2
}
