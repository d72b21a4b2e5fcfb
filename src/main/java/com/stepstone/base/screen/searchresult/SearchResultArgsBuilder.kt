/*
 * Collects the search results screen's arguments through chained setters and packs them into a
 * Bundle. The keys match the intent extras that SCJobSearchResultActivity reads.
 */
package com.stepstone.base.screen.searchresult

import android.os.Bundle
import com.stepstone.base.common.entrypoint.SCSearchResultsScreenEntryPoint
import com.stepstone.base.db.SearchType
import notification.NotificationTransferObject
import java.io.Serializable

class SearchResultArgsBuilder private constructor() {

    companion object {

        /**
         * The constructor is private, so this is the only way to get a builder, and each call
         * returns a new, empty one.
         */
        fun build(): SearchResultArgsBuilder {
            return SearchResultArgsBuilder()
        }
    }

    private var searchId: Serializable? = null
    private var searchType: SearchType? = null
    /**
     * These defaults, -1 and 0, match the fallbacks the activity uses when the extras are absent.
     */
    private var sinceDate: Long = -1
    private var offersCount: Int = 0
    private var notificationTransferObject: NotificationTransferObject? = null
    private var entryPoint: SCSearchResultsScreenEntryPoint? = null

    /**
     * Every key is written even if its setter was never called, so unset objects are stored as
     * null and the primitives keep their defaults. entryPoint is stored as a Parcelable and the
     * others as Serializable.
     */
    fun toBundle(): Bundle {
        return Bundle().apply {
            putSerializable("searchId", searchId)
            putSerializable("searchType", searchType)
            putLong("sinceDate", sinceDate)
            putInt("offersCount", offersCount)
            putParcelable("entryPoint", entryPoint)
            putSerializable("notificationTransferObject",
                    notificationTransferObject)
        }
    }

    /**
     * Each setter returns this builder so calls can be chained.
     */
    fun setSearchId(criteriaId: Serializable?): SearchResultArgsBuilder {
        searchId = criteriaId
        return this
    }

    fun setEntryPoint(entryPoint: SCSearchResultsScreenEntryPoint?): SearchResultArgsBuilder {
        this.entryPoint = entryPoint
        return this
    }

    fun setNotificationTransferObject(
            notificationTransferObject: NotificationTransferObject?): SearchResultArgsBuilder {
        this.notificationTransferObject = notificationTransferObject
        return this
    }

    fun setOffersCount(offersCount: Int): SearchResultArgsBuilder {
        this.offersCount = offersCount
        return this
    }

    fun setSearchType(searchType: SearchType?): SearchResultArgsBuilder {
        this.searchType = searchType
        return this
    }

    fun setSinceDate(sinceDate: Long): SearchResultArgsBuilder {
        this.sinceDate = sinceDate
        return this
    }
}
