/*
 * Stores favourite listings in the local database through the helper's DAOs. getOrCreateFavourite
 * writes a CREATING record keyed by server id and country code and reads it back. saveFavourite
 * marks a record SYNCED and saves it attached to the mapped listing.
 */
package com.stepstone.base.data.repository

import com.stepstone.base.data.mapper.ListingMapper
import com.stepstone.base.db.SCDatabaseHelper
import com.stepstone.base.db.model.FavouriteRecord
import app.models.FavouriteStatus
import javax.inject.Inject
import javax.inject.Singleton
import model.ListingModel
import repository.FavouritesRepository

@Singleton
class FavouritesRepositoryImpl @Inject constructor(
    private val databaseHelper: SCDatabaseHelper,
    private val listingMapper: ListingMapper
) : FavouritesRepository {

    override suspend fun saveFavourite(listing: ListingModel, favourite: FavouriteRecord) {
        // The status is set on the passed record itself, so the caller's instance changes too.
        favourite.setStatus(FavouriteStatus.SYNCED)
        val favouriteEntity = listingMapper.mapToDatabaseModel(listing)
        favouriteEntity.setFavourite(favourite)

        val listingsDao = databaseHelper.getListingDao()

        listingsDao.saveListing(favouriteEntity, favouriteEntity.getId())
    }

    override suspend fun getOrCreateFavourite(listing: ListingModel): FavouriteRecord {
        val favourite = FavouriteRecord(FavouriteStatus.CREATING, listing.getServerId(), listing.getCountryCode())
        databaseHelper.getFavouriteDao().createOrUpdate(favourite)
        // The result is the stored record found by the same key, not the instance built above.
        return databaseHelper.getFavouriteDao().findByServerIdAndCountryCode(listing.getServerId(), listing.getCountryCode())
    }
}
