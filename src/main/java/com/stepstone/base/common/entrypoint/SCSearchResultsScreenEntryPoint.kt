/*
 * Lists the ways a user can reach the search results screen, each as a Parcelable entry point.
 * Most variants are stateless singletons that give a tracking name, and the alert variants also
 * give a source name. A singleton writes a single int when parcelled, then reads and discards that
 * int when unparcelled. It returns the same object, so reference checks still hold after the entry
 * point crosses an Intent or Bundle. Only SearchWithCustomEntrySource carries data: a
 * caller-supplied string that is parcelled and reported verbatim as its tracking name.
 */
package com.stepstone.base.common.entrypoint

import android.os.Parcel
import android.os.Parcelable

/**
 * Being sealed, the subtypes are fixed to those nested here, so a `when` over an entry point can
 * be exhaustive without an else branch.
 */
sealed class SCSearchResultsScreenEntryPoint : SCScreenEntryPoint() {
    /**
     * Groups alert-related entry points that must also report a source name alongside the tracking
     * name.
     */
    sealed class Alerts : SCSearchResultsScreenEntryPoint() {

        /**
         * Kept separate from trackingName. AlertList overrides only this one, so its trackingName
         * comes from SCScreenEntryPoint.
         */
        abstract fun sourceName(): String

        object MultiplePushNotification : Alerts() {
            override fun trackingName() = "mobile_notifications_multiple_jobs"

            override fun sourceName() = "MobileAppNotificationMultiple"

            override fun describeContents(): Int = 0

            /**
             * Writes one int so the parcel is never empty for this entry. createFromParcel must
             * read exactly one int back, or any fields parcelled after this one would be read out
             * of alignment.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<MultiplePushNotification> = object : Parcelable.Creator<MultiplePushNotification> {
                override fun newArray(size: Int): Array<MultiplePushNotification?> = arrayOfNulls(size)

                // The int is read only to consume it; its value is discarded and the existing
                // singleton is returned rather than a new instance.
                override fun createFromParcel(source: Parcel): MultiplePushNotification = source.readInt().let { MultiplePushNotification }
            }
        }

        /**
         * Has no trackingName override, unlike MultiplePushNotification, so the two alert entries
         * differ in tracking but share the sourceName contract.
         */
        object AlertList : Alerts() {
            override fun sourceName() = "MobileAppAlertManager"

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<AlertList> = object : Parcelable.Creator<AlertList> {
                override fun newArray(size: Int): Array<AlertList?> = arrayOfNulls(size)

                // Same read-one-int-and-discard scheme as MultiplePushNotification, keeping both
                // alert entries in the same parcel format.
                override fun createFromParcel(source: Parcel): AlertList = source.readInt().let { AlertList }
            }
        }
    }

    /**
     * Tracking name contains a hyphen, while most others use underscores only; callers that
     * compare strings must match it exactly.
     */
    object RecentSearchNotification : SCSearchResultsScreenEntryPoint() {
        override fun trackingName() = "mobile_notifications_retention-recentsearch"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<RecentSearchNotification> = object : Parcelable.Creator<RecentSearchNotification> {
            override fun newArray(size: Int): Array<RecentSearchNotification?> = arrayOfNulls(size)

            // Returns the shared singleton, so `==` and `===` comparisons against
            // RecentSearchNotification still succeed after unparcelling.
            override fun createFromParcel(source: Parcel): RecentSearchNotification = source.readInt().let { RecentSearchNotification }
        }
    }

    object GoogleNowVoiceSearch : SCSearchResultsScreenEntryPoint() {
        override fun trackingName() = "google_now_search"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<GoogleNowVoiceSearch> = object : Parcelable.Creator<GoogleNowVoiceSearch> {
            override fun newArray(size: Int): Array<GoogleNowVoiceSearch?> = arrayOfNulls(size)

            override fun createFromParcel(source: Parcel): GoogleNowVoiceSearch = source.readInt().let { GoogleNowVoiceSearch }
        }
    }

    object AppIndexing : SCSearchResultsScreenEntryPoint() {
        override fun trackingName() = "google_app_indexing"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AppIndexing> = object : Parcelable.Creator<AppIndexing> {
            override fun newArray(size: Int): Array<AppIndexing?> = arrayOfNulls(size)

            override fun createFromParcel(source: Parcel): AppIndexing = source.readInt().let { AppIndexing }
        }
    }

    /**
     * Like every singleton here, its parcel payload is just the one int, so adding fields later
     * would require changing both writeToParcel and createFromParcel together.
     */
    object RecentSearchAppShortcut : SCSearchResultsScreenEntryPoint() {
        override fun trackingName() = "3dtouch_menu"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<RecentSearchAppShortcut> = object : Parcelable.Creator<RecentSearchAppShortcut> {
            override fun newArray(size: Int): Array<RecentSearchAppShortcut?> = arrayOfNulls(size)

            override fun createFromParcel(source: Parcel): RecentSearchAppShortcut = source.readInt().let { RecentSearchAppShortcut }
        }
    }

    /**
     * Does not override trackingName, so the value reported for it is whatever SCScreenEntryPoint
     * supplies by default.
     */
    object ZenteTo : SCSearchResultsScreenEntryPoint() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ZenteTo> = object : Parcelable.Creator<ZenteTo> {
            override fun newArray(size: Int): Array<ZenteTo?> = arrayOfNulls(size)

            override fun createFromParcel(source: Parcel): ZenteTo = source.readInt().let { ZenteTo }
        }
    }

    object SmartBanner : SCSearchResultsScreenEntryPoint() {
        override fun trackingName() = "smartbanner_homepage"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SmartBanner> = object : Parcelable.Creator<SmartBanner> {
            override fun newArray(size: Int): Array<SmartBanner?> = arrayOfNulls(size)

            override fun createFromParcel(source: Parcel): SmartBanner = source.readInt().let { SmartBanner }
        }
    }

    /**
     * Its tracking name "ijm_deeplink_applyform" and SearchAfterErrorFromOCA's
     * "oca_deeplink_apply" are distinct strings, so analytics can tell the two error paths apart.
     */
    object SearchAfterErrorFormIJM : SCSearchResultsScreenEntryPoint() {
        override fun trackingName(): String = "ijm_deeplink_applyform"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SearchAfterErrorFormIJM> = object : Parcelable.Creator<SearchAfterErrorFormIJM> {
            override fun newArray(size: Int): Array<SearchAfterErrorFormIJM?> = arrayOfNulls(size)

            override fun createFromParcel(source: Parcel): SearchAfterErrorFormIJM = source.readInt().let { SearchAfterErrorFormIJM }
        }
    }

    object SearchAfterErrorFromOCA : SCSearchResultsScreenEntryPoint() {
        override fun trackingName(): String = "oca_deeplink_apply"

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SearchAfterErrorFromOCA> = object : Parcelable.Creator<SearchAfterErrorFromOCA> {
            override fun newArray(size: Int): Array<SearchAfterErrorFromOCA?> = arrayOfNulls(size)

            override fun createFromParcel(source: Parcel): SearchAfterErrorFromOCA = source.readInt().let { SearchAfterErrorFromOCA }
        }
    }

    /**
     * Like ZenteTo and AlertList, relies on the inherited trackingName rather than a constant of
     * its own.
     */
    object PlainSearch : SCSearchResultsScreenEntryPoint() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PlainSearch> = object : Parcelable.Creator<PlainSearch> {
            override fun newArray(size: Int): Array<PlainSearch?> = arrayOfNulls(size)

            override fun createFromParcel(source: Parcel): PlainSearch = source.readInt().let { PlainSearch }
        }
    }

    /**
     * Being a data class, two instances are equal when their appEntrySource strings are equal,
     * unlike the singletons, which are compared by identity.
     */
    data class SearchWithCustomEntrySource(private val appEntrySource: String) : SCSearchResultsScreenEntryPoint() {

        override fun trackingName() = appEntrySource

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes only the string and no leading int, so its parcel layout differs from the
            // singletons. The matching CREATOR must read a string first.
            dest.writeString(appEntrySource)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SearchWithCustomEntrySource> = object : Parcelable.Creator<SearchWithCustomEntrySource> {
                override fun newArray(size: Int): Array<SearchWithCustomEntrySource?> = arrayOfNulls(size)

                // writeToParcel always writes the non-null appEntrySource, so readString is
                // expected to return it. A null would throw NullPointerException at `!!`.
                override fun createFromParcel(source: Parcel): SearchWithCustomEntrySource = SearchWithCustomEntrySource(source.readString()!!)
            }
        }

    }
}
