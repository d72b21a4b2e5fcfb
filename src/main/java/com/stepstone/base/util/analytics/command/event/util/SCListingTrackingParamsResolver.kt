/*
 * Turns a listing's apply status, dates and apply type into the fixed English strings held in the
 * companion object. Date text relies on SCListingDateCalculator for the day counts and checks. The
 * posted-today and expires-today variants also depend on the current user's first name, which is
 * read from SCUserProvider on each call. The methods are independent and keep no state between
 * calls.
 */
package com.stepstone.base.util.analytics.command.event.util

import com.stepstone.base.data.mapper.ApplyStatusMapper
import com.stepstone.base.data.mapper.ListingMapper
import com.stepstone.base.util.SCListingDateCalculator
import com.stepstone.base.util.SCUserProvider

import app.models.ApplyStatusModel
import app.models.ApplyType

import java.util.Locale

import javax.inject.Inject

class SCListingTrackingParamsResolver @Inject constructor(
    private val listingMapper: ListingMapper,
    private val applyStatusMapper: ApplyStatusMapper,
    private val listingDateCalculator: SCListingDateCalculator,
    private val userProvider: SCUserProvider
) {

    private fun getMissingApplyStatusText(forcePendingForMissingApplyStatus: Boolean) =
        when (forcePendingForMissingApplyStatus) {
            true -> PENDING
            false -> ORIGINAL
        }

    /**
     * A null applyStatus and a null state both reach the null branch, and any state other than the
     * three listed yields an empty string. Example: state "PENDING_WAITING_FOR_CV" gives
     * "pending"; null gives "pending" with the flag set and "original" without it.
     */
    fun getApplyStatusText(applyStatus: ApplyStatusModel?, forcePendingForMissingApplyStatus: Boolean = false) =
        when (applyStatus?.state) {
            "FINISHED" -> APPLIED
            "PENDING", "PENDING_WAITING_FOR_CV" -> PENDING
            null -> getMissingApplyStatusText(forcePendingForMissingApplyStatus)
            else -> ""
        }

    fun getDateText(dateOriginal: Long, datePosted: Long, dateExpire: Long) =
        with(listingDateCalculator) {
            // Branch order matters: expiry is checked first, so an expired listing never gets
            // expiring-soon or posted text, and posted text is reached only when neither expiry
            // check holds.
            when {
                isExpired(dateExpire) -> {
                    val daysAfterExpiry = getDaysSinceExpired(dateExpire, datePosted)
                    getExpiredText(daysAfterExpiry)
                }
                isExpiringSoon(dateExpire, datePosted) -> {
                    val daysToExpire = getDaysToExpire(dateExpire)
                    getExpiryText(daysToExpire)
                }
                else -> {
                    val daysAfterPosted = getDaysSincePosted(datePosted)
                    val isNew = isNewListing(dateOriginal)
                    val isReposted = wasReposted(datePosted)
                    getPostedText(daysAfterPosted, isNew, isReposted)
                }
            }
        }

    private fun getExpiredText(daysAfterExpiry: Int) = when (daysAfterExpiry) {
        0 -> DATE_TODAY
        else -> DATE_EXPIRED
    }

    /**
     * isNew takes priority over reposted and over day counts, and a missing user model counts as
     * having no name, which gives "Posted Today". Otherwise 5 days gives "Posted 5 days ago", and
     * a count of 0 that is neither new nor reposted gives "Posted 0 days ago". Locale.UK fixes the
     * digit format whatever the device locale.
     */
    private fun getPostedText(daysAfterPosted: Int, isNew: Boolean, isReposted: Boolean) = when {
        isNew && userProvider.getUserModel()?.firstName.isNullOrBlank() -> NEW_LISTING_TODAY_NO_NAME
        isNew -> NEW_LISTING_TODAY
        isReposted -> DATE_REPOST_TODAY
        daysAfterPosted == 1 -> DATE_POSTED_YESTERDAY
        else -> String.format(Locale.UK, DATE_POSTED_X_DAYS_AGO, daysAfterPosted)
    }

    /**
     * Only counts 0 to 3 get specific text: 2 and 3 format to "Expires in 2 days" and "Expires in
     * 3 days", and any other count, negatives included, falls through to "Expires soon".
     */
    private fun getExpiryText(daysToExpire: Int) = when (daysToExpire) {
        0 -> when {
            userProvider.getUserModel()?.firstName.isNullOrBlank() -> DATE_EXPIRES_TODAY
            else -> DATE_EXPIRES_TODAY_WITH_NAME
        }
        1 -> DATE_EXPIRES_TOMORROW
        2 -> String.format(Locale.UK, DATE_EXPIRES_X_DAYS, daysToExpire)
        3 -> String.format(Locale.UK, DATE_EXPIRES_X_DAYS, daysToExpire)
        else -> DATE_EXPIRES_SOON
    }

    /**
     * A null applyType and any value not listed both map to "unknown".
     */
    fun getApplyTypeText(applyType: ApplyType?): String =
        when (applyType) {
            ApplyType.INTERNAL,
            ApplyType.INTERNAL_OFFLINE,
            ApplyType.INTERNAL_BROWSER -> APPLY_TYPE_INTERNAL
            ApplyType.EXTERNAL,
            ApplyType.DIRECT -> APPLY_TYPE_EXTERNAL
            ApplyType.NATIVE -> APPLY_TYPE_NATIVE
            ApplyType.ATSI_PARTIAL -> APPLY_TYPE_ATSI_PARTIAL
            ApplyType.ATSI -> APPLY_TYPE_ATSI_FULL
            else -> APPLY_TYPE_UNKNOWN
        }

    companion object {
        /**
         * These strings are returned exactly as written, so editing one changes the values
         * produced for every caller.
         */
        private const val ORIGINAL = "original"
        private const val PENDING = "pending"
        private const val APPLIED = "alreadyapplied"

        private const val DATE_EXPIRES_X_DAYS = "Expires in %d days"
        private const val DATE_EXPIRES_SOON = "Expires soon"
        private const val DATE_EXPIRES_TOMORROW = "Expires tomorrow"
        private const val DATE_EXPIRES_TODAY_WITH_NAME = "Expires today with Name"
        private const val DATE_EXPIRES_TODAY = "Expires today"
        private const val DATE_POSTED_YESTERDAY = "Posted Yesterday"
        private const val DATE_POSTED_X_DAYS_AGO = "Posted %d days ago"
        private const val DATE_EXPIRED = "Offer expired"
        private const val DATE_TODAY = "Expired Today"
        private const val DATE_REPOST_TODAY = "Reposted Today"
        private const val NEW_LISTING_TODAY_NO_NAME = "Posted Today"
        private const val NEW_LISTING_TODAY = "Posted Today with name"

        private const val APPLY_TYPE_UNKNOWN = "unknown"
        private const val APPLY_TYPE_INTERNAL = "internal application form"
        private const val APPLY_TYPE_EXTERNAL = "external application form"
        private const val APPLY_TYPE_NATIVE = "native application form"
        private const val APPLY_TYPE_ATSI_FULL = "atsi_full"
        private const val APPLY_TYPE_ATSI_PARTIAL = "atsi_partial"
    }
}
