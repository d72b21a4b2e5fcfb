/*
 * Keeps one apply status row per listing server id in the local database, read back as models and
 * deleted per listing or all at once. Every read and write is wrapped in Single.fromCallable or
 * Completable.fromAction, so no database work runs until a subscriber subscribes, and it runs on
 * that subscriber's thread. A save looks up the existing row by listing server id and updates it,
 * or builds a new one. When asked, a save that wrote something then pushes an event on the shared
 * subject that observeApplyStatuses hands out.
 */
package com.stepstone.base.data.repository

import app.events.ApplyStatusChangedEvent
import app.models.ApplyStatusModel
import app.repository.ApplyStatusRepository
import app.storage.StoredApplyStatusDao
import com.stepstone.base.db.SCDatabaseHelper
import com.stepstone.base.db.model.StoredApplyStatus
import com.j256.ormlite.stmt.SelectArg
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.NoSuchElementException
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The user's applications in the local database, one per listing. A finished application is never
 * set back to pending. Changes can be announced to [observeApplyStatuses].
 */
@Singleton
class SCApplyStatusRepositoryImpl @Inject constructor(
    databaseHelper: SCDatabaseHelper
) : ApplyStatusRepository {

    /**
     * Built on first use rather than at injection, so the database helper is not touched until a
     * repository method runs.
     */
    private val dao by lazy { StoredApplyStatusDao(databaseHelper) }
    /**
     * Subscribers only get events sent after they subscribe; nothing is replayed.
     */
    private val changes = PublishSubject.create<ApplyStatusChangedEvent>()

    /**
     * A listing with no stored row makes the Single fail with NoSuchElementException instead of
     * emitting null.
     */
    override fun getApplyStatusForListing(listingServerId: String): Single<ApplyStatusModel> = Single.fromCallable {
        dao.findByListingServerId(listingServerId)?.toModel()
            ?: throw NoSuchElementException("No application for listing $listingServerId")
    }

    /**
     * Looks the row up by its database id rather than by listing server id; a missing row fails
     * the same way.
     */
    override fun getApplyStatus(applyStatusId: Int): Single<ApplyStatusModel> = Single.fromCallable {
        dao.queryForId(applyStatusId)?.toModel() ?: throw NoSuchElementException("No application $applyStatusId")
    }

    override fun saveApplyStatus(
        applyStatus: ApplyStatusModel,
        countryCode: String,
        shouldNotifyAboutApplyStatusChange: Boolean
    ): Completable = Completable.fromAction {
        // A null listing server id throws inside fromAction, so the Completable ends in error and
        // nothing is written.
        val listingServerId = requireNotNull(applyStatus.listingServerId) { "An apply status needs its listing's server id" }
        // A listing seen for the first time gets a fresh row holding only its server id;
        // createOrUpdate below inserts it.
        val stored = dao.findByListingServerId(listingServerId) ?: StoredApplyStatus(listingServerId = listingServerId)
        // Example: a stored FINISHED row and an incoming pending status skip the whole block, so
        // nothing is written, no event is sent, and the Completable still completes.
        if (!(stored.state == FINISHED && applyStatus.isPending())) {
            stored.countryCode = countryCode
            // A status without a date keeps the stored date, so a later update cannot erase it.
            stored.dateApplied = applyStatus.dateApplied ?: stored.dateApplied
            stored.state = applyStatus.state
            // ORMLite inserts the row when it is new and updates it otherwise.
            dao.createOrUpdate(stored)
            if (shouldNotifyAboutApplyStatusChange) {
                // Sent only after the write, carrying the row's id as the DAO left it.
                changes.onNext(ApplyStatusChangedEvent(listingServerId, stored.id))
            }
        }
    }

    /** 1 when the user applied to the listing, else 0. */
    override fun getApplyCount(listingServerId: String): Single<Int> = Single.fromCallable {
        // No row gives null here, which counts as 0.
        if (dao.findByListingServerId(listingServerId)?.toModel()?.isDateApplied() == true) 1 else 0
    }

    override fun deleteApplyStatus(listingServerId: String): Single<Int> = Single.fromCallable {
        // SelectArg binds the id as a query argument instead of pasting it into the SQL. The
        // Single emits how many rows were deleted, 0 when none matched.
        dao.deleteBuilder().apply { where().eq("listing_server_id", SelectArg(listingServerId)) }.delete()
    }

    /**
     * Only saves with the notify flag set emit; deletes and clears send nothing.
     */
    override fun observeApplyStatuses(): Observable<ApplyStatusChangedEvent> = changes

    override fun clearApplyStatuses(): Completable = Completable.fromAction {
        // A delete builder with no where clause removes every row.
        dao.deleteBuilder().delete()
    }

    /** Every stored application. */
    fun getAll(): List<ApplyStatusModel> = dao.queryForAll().map { it.toModel() }

    private companion object {
        /**
         * Compared with the state string already stored in the row.
         */
        const val FINISHED = "FINISHED"
    }
}
