/*
 * Declares one save call that accepts a nullable Listing and returns a Completable.
 */
package app.repository

import app.models.Listing
import io.reactivex.Completable

interface ListingSaveUseCase {

    fun saveListing(listingModel: Listing?): Completable
}
