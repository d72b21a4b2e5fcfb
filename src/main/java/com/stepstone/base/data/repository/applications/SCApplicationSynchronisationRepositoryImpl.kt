package com.stepstone.base.data.repository.applications

import app.repository.PreferencesStore
import app.storage.ApplicationDao
import com.stepstone.base.api.JobApplicationItem
import com.stepstone.base.data.mapper.ListingMapper
import com.stepstone.base.db.SCDatabaseHelper
import com.stepstone.base.db.model.ApplyStatus
import app.models.FavouriteStatus
import app.models.Listing
import java.sql.SQLException
import javax.inject.Inject

internal class SCApplicationSynchronisationRepositoryImpl @Inject constructor(
        databaseHelper: SCDatabaseHelper,
        private val listingMapper: ListingMapper,
        private val preferencesRepository: PreferencesStore) : SCApplicationSynchronisationRepository {

    /**
     * The DAO is fetched on first use, not at construction; Kotlin's default lazy synchronizes
     * that first fetch.
     */
    private val databaseLazy: Lazy<ApplicationDao> = lazy { databaseHelper.applicationDao }

    @Throws(SQLException::class)
    override fun updateApplication(listing: Listing, remoteApplication: JobApplicationItem) {
        val previousApplyStatus = listing.applyStatus
        val status = resolveApplyStatus(previousApplyStatus, remoteApplication)
        // copy keeps the other status fields; remoteId is the remote id as text, e.g. 42L becomes
        // "42".
        val applyStatus = previousApplyStatus.copy(remoteId = remoteApplication.id.toString(), status = status)
        // The passed listing is changed in place; only title, company and location come from the
        // remote item.
        listing.title = remoteApplication.title
        listing.companyName = remoteApplication.companyName
        listing.location = remoteApplication.location
        getApplicationDao().updateWithStatus(listing, applyStatus)
    }

    @Throws(SQLException::class)
    override fun createApplication(remoteApplication: JobApplicationItem) {
        val listing = listingMapper.toListing(remoteApplication, preferencesRepository.getNotificationId())
        // Overrides whatever favourite status the mapper set.
        listing.favouriteStatus = FavouriteStatus.DEFAULT
        getApplicationDao().insert(listing)
    }

    private fun resolveApplyStatus(previousApplyStatus: ApplyStatus, remoteApplication: JobApplicationItem): String {
        // Any non-zero remote id forces FINISHED; an id of 0 keeps the previous status.
        return if (remoteApplication.id != 0L) "FINISHED" else previousApplyStatus.status
    }

    private fun getApplicationDao(): ApplicationDao {
        return databaseLazy.value
    }
}
