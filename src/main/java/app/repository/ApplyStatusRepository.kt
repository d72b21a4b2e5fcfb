package app.repository

import app.events.ApplyStatusChangedEvent
import app.models.ApplyStatusModel
import io.reactivex.Completable as b_2
import io.reactivex.Observable as o_2
import io.reactivex.Single as v_2

interface ApplyStatusRepository {

    fun getApplyStatusForListing(listingServerId: String): v_2<ApplyStatusModel>

    /**
     * Looks up by an Int id, whereas getApplyStatusForListing and getApplyCount use a String
     * listing server id.
     */
    fun getApplyStatus(applyStatusId: Int): v_2<ApplyStatusModel>

    fun saveApplyStatus(applyStatus: ApplyStatusModel, countryCode: String, shouldNotifyAboutApplyStatusChange: Boolean): b_2

    fun getApplyCount(listingServerId: String): v_2<Int>

    /** Deletes the apply status of the listing; the result is the number of statuses deleted. */
    fun deleteApplyStatus(listingServerId: String): v_2<Int>

    fun observeApplyStatuses(): o_2<ApplyStatusChangedEvent>

    fun clearApplyStatuses(): b_2
}
