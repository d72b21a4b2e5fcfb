package com.stepstone.base.data.repository

import app.repository.PropertyLogger
import javax.inject.Inject
import javax.inject.Singleton
import uc.TrackerManager

/**
 * Keeps which job ads are open on screen (linked for indexing, by listing id with their web url)
 * and writes each link, unlink and logged property as a breadcrumb to the trackers.
 */
@Singleton
class SCAppIndexingRepositoryImpl @Inject constructor(
    private val trackerManager: TrackerManager
) : PropertyLogger {

    private val linkedListings = linkedMapOf<String, String?>()

    /** The listings linked now, by id, with their url. */
    val linked: Map<String, String?>
        @Synchronized get() = LinkedHashMap(linkedListings)

    @Synchronized
    fun linkListing(listingId: String, url: String?) {
        linkedListings[listingId] = url
        trackerManager.log("App indexing: viewing listing $listingId ${url.orEmpty()}")
    }

    @Synchronized
    fun unlinkListing(listingId: String, url: String?) {
        if (linkedListings.keys.remove(listingId)) {
            trackerManager.log("App indexing: left listing $listingId ${url.orEmpty()}")
        }
    }

    override fun logProperty(key: String, value: String) {
        trackerManager.log("$key: $value")
    }

    override fun logError(key: String, value: String) {
        trackerManager.log("Error $key: $value")
    }
}
