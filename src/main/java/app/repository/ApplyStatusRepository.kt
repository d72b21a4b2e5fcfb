/*
 * Declares apply status storage keyed two ways, by a listing server id String or by an Int status
 * id. Reads are Singles and the save is a Completable. Changes come as ApplyStatusChangedEvent
 * items through an Observable.
 */
package app.repository

import app.events.ApplyStatusChangedEvent
import app.models.ApplyStatusModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface ApplyStatusRepository {

    fun getApplyStatusForListing(listingServerId: String): Single<ApplyStatusModel>

    fun getApplyStatus(applyStatusId: Int): Single<ApplyStatusModel>

    fun saveApplyStatus(applyStatus: ApplyStatusModel, countryCode: String, shouldNotifyAboutApplyStatusChange: Boolean): Completable

    fun getApplyCount(listingServerId: String): Single<Int>

    /** Deletes the apply status of the listing; the result is the number of statuses deleted. */
    fun deleteApplyStatus(listingServerId: String): Single<Int>

    fun observeApplyStatuses(): Observable<ApplyStatusChangedEvent>

    fun clearApplyStatuses(): Completable
}
