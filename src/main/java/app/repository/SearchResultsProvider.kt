package app.repository

import app.models.JobOffer
import app.models.Listing
import io.reactivex.Completable as b_2
import io.reactivex.Observable as o_2
import io.reactivex.Single as v_2

interface SearchResultsProvider {

    /**
     * getSearchIds and getSearchSuggestions return plain Lists. The other members return wrapped
     * results.
     */
    fun getSearchIds(): List<String>

    fun getResultCount(): v_2<Long>

    fun observeIds(): o_2<List<String>>

    fun getSearchSuggestions(): List<String>

    fun loadResults(): v_2<List<Listing>>

    fun observeResults(): o_2<List<JobOffer>>

    fun loadMore(): b_2

    fun clearResults(): b_2

    fun refreshResults(): b_2
}
