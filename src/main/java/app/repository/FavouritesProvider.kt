package app.repository

import app.models.JobOffer
import fp.b_2
import fp.o_2
import fp.v_2

interface FavouritesProvider {

    fun observeFavouriteIds(): o_2<List<String>>

    fun observeFavourites(): o_2<List<JobOffer>>

    /**
     * The count is a Long and is read separately from the observed lists.
     */
    fun getFavouriteCount(): v_2<Long>

    fun refreshFavourites(): b_2
}
