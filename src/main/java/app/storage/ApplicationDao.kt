package app.storage

import app.models.ApplyStatusModel
import app.models.Listing
import com.stepstone.base.db.SCDatabaseHelper
import com.stepstone.base.db.model.StoredApplyStatus
import com.stepstone.base.db.model.StoredListing

/** The user's applications: each one's job ad and its apply status, kept in their two tables. */
internal class ApplicationDao(databaseHelper: SCDatabaseHelper) {

    private val listingDao = databaseHelper.listingDao()
    private val applyStatusDao = StoredApplyStatusDao(databaseHelper)

    /** Stores a new application: its job ad (unless the device already keeps it) and its apply status. */
    fun insert(listing: Listing) {
        if (listingDao.findByServerId(listing.serverId, listing.countryCode) == null) {
            listingDao.createOrUpdate(StoredListing(listing.id, listing.serverId, listing.countryCode, listing))
        }
        listing.applyStatus?.let { saveApplyStatus(listing, it) }
    }

    /** Stores [listing] again, now carrying [applyStatus], and that status. */
    fun updateWithStatus(listing: Listing, applyStatus: ApplyStatusModel) {
        val updated = listing.copy(applyStatus = applyStatus)
        listingDao.createOrUpdate(StoredListing(updated.id, updated.serverId, updated.countryCode, updated))
        saveApplyStatus(updated, applyStatus)
    }

    private fun saveApplyStatus(listing: Listing, applyStatus: ApplyStatusModel) {
        val stored = applyStatusDao.findByListingServerId(listing.serverId)
            ?: StoredApplyStatus(listingServerId = listing.serverId)
        stored.countryCode = listing.countryCode.orEmpty()
        stored.dateApplied = applyStatus.dateApplied ?: stored.dateApplied
        stored.state = applyStatus.state
        applyStatusDao.createOrUpdate(stored)
    }
}
