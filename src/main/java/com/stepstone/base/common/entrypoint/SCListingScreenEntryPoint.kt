/*
 * Models the job ad screen's entry points as a sealed tree in which each sealed branch overrides a
 * flag once for every object under it: ResultListCallToAction and DeepLink.Apply set
 * isApplyEntryPoint, DeepLink sets isCloseOnBack, and only the two single-job notifications turn
 * off isApplyRequestAllowed. The screen reads these flags and screenName from whichever variant it
 * is handed. Each leaf exposes an ObjectCreator as a @JvmField CREATOR, which becomes the static
 * field that Android's parcel code looks up by name. Tracking names default to the simple class
 * name, and app indexing and the three smart banner links override it.
 */
package com.stepstone.base.common.entrypoint

import android.os.Parcelable

/**
 * Where a job ad screen was opened from. Every variant is an object, parcelled by its class name
 * and read back as the same singleton.
 */
sealed class SCListingScreenEntryPoint : SCScreenEntryPoint() {

    /** True when the screen starts the apply flow as soon as it opens. */
    open val isApplyEntryPoint: Boolean
        get() = false

    /** Whether an apply request passed along with this entry point is kept. */
    open val isApplyRequestAllowed: Boolean
        get() = true

    /** The page the user came from, as tracking names it. */
    val screenName: String?
        get() = trackingName()

    /** True when back closes the whole task rather than going up to the app's home. */
    open fun isCloseOnBack(): Boolean = false

    /**
     * isApplyRequestAllowed is false only here and in SingleSavedJobNotification; every other
     * variant inherits true.
     */
    object SinglePushNotification : SCListingScreenEntryPoint() {
        override val isApplyRequestAllowed get() = false
        /**
         * ObjectCreator reads the class name written by SCScreenEntryPoint.writeToParcel and
         * returns that object's INSTANCE. After unparcelling, identity checks and when branches on
         * this object therefore still match.
         */
        @JvmField val CREATOR: Parcelable.Creator<SinglePushNotification> = ObjectCreator()
    }

    object SingleSavedJobNotification : SCListingScreenEntryPoint() {
        override val isApplyRequestAllowed get() = false
        @JvmField val CREATOR: Parcelable.Creator<SingleSavedJobNotification> = ObjectCreator()
    }

    /**
     * Keeps every default: it is not an apply entry point, it keeps apply requests, and back does
     * not close the task.
     */
    object Recommendation : SCListingScreenEntryPoint() {
        @JvmField val CREATOR: Parcelable.Creator<Recommendation> = ObjectCreator()
    }

    object SavedJobs : SCListingScreenEntryPoint() {
        @JvmField val CREATOR: Parcelable.Creator<SavedJobs> = ObjectCreator()
    }

    sealed class ResultListCallToAction : SCListingScreenEntryPoint() {
        /**
         * Objects in this branch start the apply flow on opening. They are not deep links, so back
         * does not close the task.
         */
        override val isApplyEntryPoint get() = true

        /**
         * Its tracking name is the simple name CompleteApplication, the same as
         * DeepLink.Apply.CompleteApplication. Only the parcel, which stores the full binary class
         * name, tells the two apart.
         */
        object CompleteApplication : ResultListCallToAction() {
            @JvmField val CREATOR: Parcelable.Creator<CompleteApplication> = ObjectCreator()
        }
    }

    /** Opened from a link, from outside the app: back leaves the app's task. */
    sealed class DeepLink : SCListingScreenEntryPoint() {
        /**
         * Every deep link inherits this, the Apply branch included, so back closes the task for
         * all of them.
         */
        override fun isCloseOnBack() = true

        /** Links that ask to apply for the job right away. */
        sealed class Apply : DeepLink() {
            /**
             * These links therefore both start the apply flow and, as deep links, close the task
             * on back.
             */
            override val isApplyEntryPoint get() = true

            object OneClickApply : Apply() {
                @JvmField val CREATOR: Parcelable.Creator<OneClickApply> = ObjectCreator()
            }

            object CompleteApplication : Apply() {
                @JvmField val CREATOR: Parcelable.Creator<CompleteApplication> = ObjectCreator()
            }

            object InstantJobMatch : Apply() {
                @JvmField val CREATOR: Parcelable.Creator<InstantJobMatch> = ObjectCreator()
            }
        }

        object AppIndexing : DeepLink() {
            /**
             * Replaces the simple-name default, so screenName and trackingLabel both give this
             * string rather than AppIndexing.
             */
            override fun trackingName() = "google_app_indexing"
            @JvmField val CREATOR: Parcelable.Creator<AppIndexing> = ObjectCreator()
        }

        object ApplyConfirmation : DeepLink() {
            @JvmField val CREATOR: Parcelable.Creator<ApplyConfirmation> = ObjectCreator()
        }

        object CustomSchemeLinkDefault : DeepLink() {
            @JvmField val CREATOR: Parcelable.Creator<CustomSchemeLinkDefault> = ObjectCreator()
        }

        object CustomSchemeLinkSentFromTheApp : DeepLink() {
            @JvmField val CREATOR: Parcelable.Creator<CustomSchemeLinkSentFromTheApp> = ObjectCreator()
        }

        object CustomSchemeLinkSentToSelfFromTheApp : DeepLink() {
            @JvmField val CREATOR: Parcelable.Creator<CustomSchemeLinkSentToSelfFromTheApp> = ObjectCreator()
        }

        object CustomSchemeLinkSharedFromTheApp : DeepLink() {
            @JvmField val CREATOR: Parcelable.Creator<CustomSchemeLinkSharedFromTheApp> = ObjectCreator()
        }

        object CustomSchemeLinkWithCampaignId : DeepLink() {
            @JvmField val CREATOR: Parcelable.Creator<CustomSchemeLinkWithCampaignId> = ObjectCreator()
        }

        object CustomSchemeLinkWithSmartBanner : DeepLink() {
            override fun trackingName() = "smartbanner"
            @JvmField val CREATOR: Parcelable.Creator<CustomSchemeLinkWithSmartBanner> = ObjectCreator()
        }

        object CustomSchemeLinkWithSmartBannerB : DeepLink() {
            override fun trackingName() = "smartbanner_b"
            @JvmField val CREATOR: Parcelable.Creator<CustomSchemeLinkWithSmartBannerB> = ObjectCreator()
        }

        object CustomSchemeLinkWithSmartBannerC : DeepLink() {
            override fun trackingName() = "smartbanner_c"
            @JvmField val CREATOR: Parcelable.Creator<CustomSchemeLinkWithSmartBannerC> = ObjectCreator()
        }

        object ExpiringListingClcLink : DeepLink() {
            @JvmField val CREATOR: Parcelable.Creator<ExpiringListingClcLink> = ObjectCreator()
        }

        object GenericWebLink : DeepLink() {
            @JvmField val CREATOR: Parcelable.Creator<GenericWebLink> = ObjectCreator()
        }

        object IjmHereButtonLink : DeepLink() {
            @JvmField val CREATOR: Parcelable.Creator<IjmHereButtonLink> = ObjectCreator()
        }

        object JobAgentLink : DeepLink() {
            @JvmField val CREATOR: Parcelable.Creator<JobAgentLink> = ObjectCreator()
        }

        object SharedListingClcLink : DeepLink() {
            @JvmField val CREATOR: Parcelable.Creator<SharedListingClcLink> = ObjectCreator()
        }

        /**
         * Keeps DeepLink's behaviour unchanged: it closes on back, does not apply on opening, and
         * uses simple-name tracking.
         */
        object UnknownClcLink : DeepLink() {
            @JvmField val CREATOR: Parcelable.Creator<UnknownClcLink> = ObjectCreator()
        }
    }
}
