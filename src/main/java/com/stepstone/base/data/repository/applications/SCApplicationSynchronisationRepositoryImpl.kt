/*
 * Applies a server job application to the local store through an ApplicationDao, which is built
 * from the database helper on first use. An update overwrites the title, company name and location
 * of an existing listing and saves it with an apply state derived from the remote id. A create
 * maps the remote item, together with the stored notification id, to a new listing and inserts it
 * with the default favourite status. SQLException from the DAO passes through to the caller.
 */
package com.stepstone.base.data.repository.applications

import app.repository.PreferencesStore
import app.storage.ApplicationDao
import com.stepstone.base.api.JobApplicationItem
import com.stepstone.base.data.mapper.ListingMapper
import com.stepstone.base.db.SCDatabaseHelper
import app.models.ApplyStatusModel
import app.models.FavouriteStatus
import app.models.Listing
import java.sql.SQLException
import javax.inject.Inject

internal class SCApplicationSynchronisationRepositoryImpl @Inject constructor(
        databaseHelper: SCDatabaseHelper,
        private val listingMapper: ListingMapper,
        private val preferencesRepository: PreferencesStore) : SCApplicationSynchronisationRepository {

    /**
     * The DAO is made on first use, not at construction; Kotlin's default lazy synchronizes
     * that first use.
     */
    private val databaseLazy: Lazy<ApplicationDao> = lazy { ApplicationDao(databaseHelper) }

    @Throws(SQLException::class)
    override fun updateApplication(listing: Listing, remoteApplication: JobApplicationItem) {
        // Throws IllegalArgumentException when applyStatus is null; the proxy calls this only
        // after checking it is non-null.
        val previousApplyStatus = requireNotNull(listing.applyStatus) { "Only a listing with an apply status is updated" }
        val status = resolveApplyStatus(previousApplyStatus, remoteApplication)
        // copy keeps the other status fields.
        val applyStatus = previousApplyStatus.copy(state = status)
        // The listing passed in is changed in place, so the caller's object holds the remote
        // values even if the DAO write then fails.
        listing.title = remoteApplication.title
        listing.companyName = remoteApplication.companyName
        listing.location = remoteApplication.location
        getApplicationDao().updateWithStatus(listing, applyStatus)
    }

    @Throws(SQLException::class)
    override fun createApplication(remoteApplication: JobApplicationItem) {
        // The mapper receives the notification id read from preferences on each create.
        val listing = listingMapper.toListing(remoteApplication, preferencesRepository.getNotificationId())
        listing.favouriteStatus = FavouriteStatus.DEFAULT
        getApplicationDao().insert(listing)
    }

    private fun resolveApplyStatus(previousApplyStatus: ApplyStatusModel, remoteApplication: JobApplicationItem): String? {
        // Example: a remote id of 42 gives "FINISHED", while an id of 0 keeps the previous state,
        // which may be null.
        return if (remoteApplication.id != 0L) "FINISHED" else previousApplyStatus.state
    }

    /**
     * The first call constructs the DAO and later calls reuse the same instance.
     */
    private fun getApplicationDao(): ApplicationDao {
        return databaseLazy.value
    }
}
