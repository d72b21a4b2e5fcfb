package app.repository

import app.models.JobOffer
import io.reactivex.Completable as b_2
import io.reactivex.Observable as o_2
import io.reactivex.Single as v_2

interface FavouritesProvider {

    fun observeFavouriteIds(): o_2<List<String>>

    fun observeFavourites(): o_2<List<JobOffer>>

    /**
     * The count is a Long and is read separately from the observed lists.
     */
    fun getFavouriteCount(): v_2<Long>

    fun refreshFavourites(): b_2
}
