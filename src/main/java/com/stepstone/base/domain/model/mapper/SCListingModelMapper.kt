package com.stepstone.base.domain.model.mapper

import app.models.JobOffer
import app.models.Listing
import toothpick.InjectConstructor
import javax.inject.Singleton

/**
 * Converts between the list form of a job ad ([JobOffer]) and the full [Listing], and merges a
 * listing fetched from the server with the copy the local database holds.
 */
@Singleton
@InjectConstructor
class SCListingModelMapper {

    fun map(offer: JobOffer): Listing = Listing(
        id = offer.id,
        serverId = offer.id,
        title = offer.title,
        companyName = offer.companyName,
        companyLogoUrl = offer.companyLogoUrl,
        location = offer.location,
        salary = offer.salary,
        sector = offer.sector,
        employmentType = offer.employmentType,
        section = offer.section,
        applyType = offer.applyType,
        applyStatus = offer.applyStatus,
        isSaved = offer.isSaved,
        isAlreadySeen = offer.isAlreadySeen,
        listingLabels = offer.listingLabels,
        listingPerformance = offer.listingPerformance,
        countryCode = offer.jobCountryCode
    )

    fun toListing(offer: JobOffer): Listing = map(offer)

    /** A listing carries no posting dates, so the offer's dates stay 0 (unknown). */
    fun toJobOffer(listing: Listing): JobOffer = JobOffer(
        id = listing.serverId,
        title = listing.title,
        jobCountryCode = listing.countryCode,
        companyName = listing.companyName,
        companyLogoUrl = listing.companyLogoUrl.orEmpty(),
        datePosted = 0L,
        dateExpire = 0L,
        dateOriginal = 0L,
        location = listing.location.orEmpty(),
        salary = listing.salary.orEmpty(),
        salaryDetailsModel = null,
        employmentType = listing.employmentType,
        sector = listing.sector,
        type = null,
        applyType = listing.applyType,
        section = listing.section.orEmpty(),
        isSaved = listing.isSaved,
        isAlreadySeen = listing.isAlreadySeen,
        applyStatus = listing.applyStatus,
        listingPerformance = listing.listingPerformance,
        listingLabels = listing.listingLabels
    )

    fun toModel(listing: Listing): JobOffer = toJobOffer(listing)

    /**
     * The server's content wins; what only the device knows (saved, seen, favourite sync state,
     * local id) comes from the local copy, and its apply status stands in where the server sent none.
     */
    fun merge(remote: Listing, local: Listing): Listing = remote.copy(
        id = local.id,
        isSaved = local.isSaved,
        isAlreadySeen = local.isAlreadySeen,
        applyStatus = remote.applyStatus ?: local.applyStatus,
        favouriteStatus = local.favouriteStatus ?: remote.favouriteStatus,
        persisted = local.persisted
    )

    fun mapWithLocal(remote: Listing, local: Listing): Listing = merge(remote, local)
}
