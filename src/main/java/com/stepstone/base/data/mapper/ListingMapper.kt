package com.stepstone.base.data.mapper

import app.models.ApplyStatusModel
import app.models.ApplyType
import app.models.Listing
import com.stepstone.base.api.JobApplicationItem
import com.stepstone.base.api.ListingApiResponse
import com.stepstone.base.db.model.StoredListing
import toothpick.InjectConstructor

/**
 * Turns a job ad as the server sends it into the app's listing.
 */
@InjectConstructor
class ListingMapper {

    /**
     * The ad keeps its own country when the server names one, else it belongs to the country the
     * app is set to ([notificationId]). [persisted] tells whether the result is stored locally.
     */
    fun mapListing(listingApi: ListingApiResponse, notificationId: String, region: String, persisted: Boolean): Listing =
        Listing(
            id = listingApi.id,
            serverId = listingApi.id,
            title = listingApi.title,
            companyName = listingApi.companyName,
            companyLogoUrl = listingApi.companyLogoUrl,
            url = listingApi.url,
            location = listingApi.location,
            salary = listingApi.salary,
            sector = listingApi.sector,
            employmentType = listingApi.workType ?: listingApi.contractType,
            countryCode = listingApi.countryCode ?: notificationId,
            persisted = persisted,
            details = listingApi.description,
            companyId = listingApi.companyId,
            minSalary = listingApi.salaryDetails?.min,
            maxSalary = listingApi.salaryDetails?.max,
            applyType = ApplyType.values().firstOrNull { it.applyTypeApiValue == listingApi.applyType }
        )

    /**
     * The job ad of an application the server lists, in the app's country ([notificationId]); a
     * remote application counts as finished.
     */
    fun toListing(remoteApplication: JobApplicationItem, notificationId: String): Listing {
        val serverId = remoteApplication.serverId ?: remoteApplication.id.toString()
        return Listing(
            id = serverId,
            serverId = serverId,
            title = remoteApplication.title,
            companyName = remoteApplication.companyName,
            location = remoteApplication.location,
            applyStatus = ApplyStatusModel(serverId, null, "FINISHED"),
            countryCode = notificationId,
            persisted = true
        )
    }

    /** The listing a stored row holds; a row without one gives a bare listing of its ids and country. */
    fun toDomain(storedListing: StoredListing): Listing =
        storedListing.listing ?: Listing(
            id = storedListing.id,
            serverId = storedListing.serverId,
            countryCode = storedListing.countryCode,
            persisted = true
        )

    /** The row a listing is stored under: its own ids and country, the whole listing kept. */
    fun toStoredListing(listing: Listing): StoredListing =
        StoredListing(listing.id, listing.serverId, listing.countryCode, listing)
}
