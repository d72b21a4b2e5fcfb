package app.repository

import app.models.Listing
import io.reactivex.Completable as b_2

interface ListingSaveUseCase {

    /**
     * Same shape as ListingRepository.saveListing, with the parameter named listingModel.
     */
    fun saveListing(listingModel: Listing?): b_2
}
