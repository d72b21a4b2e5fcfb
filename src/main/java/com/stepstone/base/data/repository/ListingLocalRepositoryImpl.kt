/*
 * Maps listing operations onto StoredListing rows through the DAO. Every method except
 * updateListing returns an RxJava value whose work runs on subscription; updateListing runs at
 * once and may throw SQLException.
 */
package com.stepstone.base.data.repository

import app.models.Listing
import app.repository.ListingRepository
import app.storage.StoredListingDao
import com.stepstone.base.db.SCDatabaseHelper
import com.stepstone.base.db.model.StoredListing
import io.reactivex.Completable
import io.reactivex.Single
import java.sql.SQLException
import java.util.NoSuchElementException
import java.util.Optional
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The job ads kept in the local database. A listing counts as saved while it is stored with
 * isSaved set; unsaving keeps the row (it may still carry an application), deleting removes it.
 */
@Singleton
class ListingLocalRepositoryImpl @Inject constructor(
    databaseHelper: SCDatabaseHelper
) : ListingRepository {

    private val dao by lazy { StoredListingDao(databaseHelper) }

    /**
     * Looks up the row by local id first, then by server id; a missing row or listing counts as
     * not saved.
     */
    override fun isListingSaved(listing: Listing): Single<Boolean> = Single.fromCallable {
        (dao.queryForId(listing.id) ?: dao.findByServerId(listing.serverId))?.listing?.isSaved == true
    }

    override fun loadListingPage(listingServerId: String, countryCode: String): Single<Optional<Listing>> =
        Single.fromCallable { Optional.ofNullable(dao.findByServerId(listingServerId, countryCode)?.listing) }

    override fun saveListing(listing: Listing): Completable = Completable.fromAction { store(listing) }

    @Throws(SQLException::class)
    override fun updateListing(listingModel: Listing): Boolean {
        // Only an existing row is updated, and the result is false when there is no row or the
        // update changed other than one row. A null country keeps the stored one.
        val stored = dao.queryForId(listingModel.id) ?: return false
        stored.listing = listingModel
        stored.countryCode = listingModel.countryCode ?: stored.countryCode
        return dao.update(stored) == 1
    }

    override fun getListing(listingId: String): Single<Listing> = Single.fromCallable {
        // A missing row, or a row without a listing, fails the Single with NoSuchElementException.
        dao.queryForId(listingId)?.listing ?: throw NoSuchElementException("No stored listing $listingId")
    }

    override fun deleteListing(listingServerId: String): Completable = Completable.fromAction {
        // Deletes every row the DAO finds for that server id.
        dao.findAllByServerId(listingServerId).forEach { dao.delete(it) }
    }

    override fun unsaveListing(listingId: String): Completable = Completable.fromAction {
        dao.queryForId(listingId)?.let { stored ->
            stored.listing = stored.listing?.copy(isSaved = false)
            dao.update(stored)
        }
    }

    override fun loadListingsByIds(listingServerIds: List<String?>, countryCode: String): Single<List<Listing>> =
        Single.fromCallable {
            // Null ids are skipped and ids without a stored listing are left out, so the result
            // may be shorter than the input.
            listingServerIds.filterNotNull().mapNotNull { dao.findByServerId(it, countryCode)?.listing }
        }

    private fun store(listing: Listing) {
        // The stored copy has persisted set to true; the caller's listing object is left
        // unchanged.
        dao.createOrUpdate(StoredListing(listing.id, listing.serverId, listing.countryCode, listing.copy(persisted = true)))
    }
}
