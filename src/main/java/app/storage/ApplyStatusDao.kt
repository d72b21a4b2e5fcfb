/*
 * Stores apply statuses on top of BaseDao, matched by listing server id. createOrUpdate looks up
 * the row for the same listing and refuses to move a FINISHED status back to PENDING. Otherwise it
 * copies the existing id onto the new data, so the existing row is updated instead of a second one
 * being added. delete first sets apply_status_id to null on link rows that point at the status and
 * then removes it. deleteByListingServerId and deleteAll both go through that same delete.
 */
package app.storage

import com.j256.ormlite.dao.Dao
import com.j256.ormlite.stmt.SelectArg
import com.stepstone.base.db.SCDatabaseHelper
import com.stepstone.base.db.executeInTransaction
import com.stepstone.base.db.model.ApplyStatus
import java.sql.SQLException

internal class ApplyStatusDao(private val databaseHelper: SCDatabaseHelper) :
    BaseDao<ApplyStatus, Int>(databaseHelper.connectionSource, ApplyStatus::class.java) {

    @Synchronized
    @Throws(SQLException::class)
    override fun createOrUpdate(data: ApplyStatus): Dao.CreateOrUpdateStatus {
        val existingApplyStatus = queryBuilder().where().eq("listing_server_id", SelectArg(data.listingServerId)).queryForFirst()
        val preventChangeOfStateFromSubmittedToPending: Boolean = data.status == "PENDING" && existingApplyStatus?.status == "FINISHED"

        return if (preventChangeOfStateFromSubmittedToPending) {
            // Nothing is written, and the status reports neither created nor updated, with 0 lines
            // changed.
            Dao.CreateOrUpdateStatus(false, false, 0)
        } else {
            preserveApplyStatusId(data, existingApplyStatus)
            super.createOrUpdate(data)
        }
    }

    override fun delete(data: ApplyStatus): Int {
        val statusLinkDao = databaseHelper.getApplyStatusLinkDao()
        with(statusLinkDao.updateBuilder()) {
            updateColumnValue("apply_status_id", null)
            where().eq("apply_status_id", data.id)
            update()
        }
        return super.delete(data)
    }

    fun deleteByListingServerId(listingServerId: String): Int {
        // Adds up the counts from each row's delete, so two matching rows give 2 and no match
        // gives 0.
        return queryBuilder().where().eq("listing_server_id", listingServerId).query()
            .map { delete(it) }
            .sum()
    }

    private fun preserveApplyStatusId(data: ApplyStatus, existingApplyStatus: ApplyStatus?) {
        if (existingApplyStatus != null) {
            data.id = existingApplyStatus.id
        }
    }

    @Throws(SQLException::class)
    fun deleteAll() {
        val dao = this
        executeInTransaction(this) {
            dao.queryForAll()?.onEach { applyStatus -> dao.delete(applyStatus) }
        }
    }

    fun getById(applyStatusId: Int): ApplyStatus {
        return this.queryForId(applyStatusId)
    }

    @Throws(SQLException::class)
    fun findByListingServerId(listingServerId: String): ApplyStatus {
        return this.queryBuilder().where().eq("listing_server_id", listingServerId).queryForFirst()
    }
}
