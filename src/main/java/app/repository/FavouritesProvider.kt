/*
 * Declares favourites access: Observables stream ids or JobOffer lists, the count comes once as a
 * Long, and refresh only signals completion.
 */
package app.repository

import app.models.JobOffer
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface FavouritesProvider {

    fun observeFavouriteIds(): Observable<List<String>>

    fun observeFavourites(): Observable<List<JobOffer>>

    fun getFavouriteCount(): Single<Long>

    fun refreshFavourites(): Completable
}
