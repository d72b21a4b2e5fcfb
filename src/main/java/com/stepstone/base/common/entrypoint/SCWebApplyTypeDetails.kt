/*
 * Splits URL-based apply methods into Internal and External variants, each wrapping SCApplyData
 * and parcelling only that. applyUrl picks a raw URL from the job, then sends it through
 * SCUrlBuilder, which is fetched from ScopedInjector on each call. Internal adds the job id via
 * buildInternalUrl, while External only passes the URL through buildExternalUrl.
 */
package com.stepstone.base.common.entrypoint

import android.os.Parcel
import android.os.Parcelable
import com.stepstone.base.util.SCUrlBuilder
import injection.ScopedInjector

/**
 * Apply data of job offers with an URL-based apply method.
 *
 * `SCWebApplyTypeDetails` has two concretizations, both defined inside:
 * - [External]
 * - [Internal]
 *
 * which encompass all the possible variants of URL-based apply method.
 */
internal sealed class SCWebApplyTypeDetails(
    applyData: SCApplyData
) : SCApplyTypeDetails(applyData) {

    /**
     * The base version ignores shouldOverrideApplyUrl and always returns the job's
     * externalApplyUrl. Both subclasses build on this value.
     */
    open fun applyUrl(shouldOverrideApplyUrl: Boolean) =
        applyData().job().externalApplyUrl()

    data class Internal(
        private val applyData: SCApplyData
    ) : SCWebApplyTypeDetails(applyData) {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SCWebApplyTypeDetails.Internal> =
                object : Parcelable.Creator<SCWebApplyTypeDetails.Internal> {
                    override fun createFromParcel(source: Parcel) =
                        Internal(SCApplyData.CREATOR.createFromParcel(source))

                    override fun newArray(size: Int): Array<SCWebApplyTypeDetails.Internal?> = arrayOfNulls(size)
                }
        }

        override fun applyData() = applyData

        override fun applyTypeId() = 7

        // The flag chooses the source URL: true uses internalApplyUrl, false falls back to
        // externalApplyUrl via super. Either way the result is wrapped by buildInternalUrl
        // together with jobId, so the id is attached even when the external URL is used.
        override fun applyUrl(shouldOverrideApplyUrl: Boolean): String {
            val applyUrl = if (shouldOverrideApplyUrl) {
                applyData.job().internalApplyUrl()
            } else {
                super.applyUrl(shouldOverrideApplyUrl)
            }
            // SCUrlBuilder is looked up on every call rather than stored, so the injector scope
            // must be available whenever applyUrl runs.
            return ScopedInjector.get(SCUrlBuilder::class.java).buildInternalUrl(applyUrl, applyData.jobId())
        }

        override fun isInternal() = true

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            applyData.writeToParcel(dest, flags)
        }
    }

    data class External(
        private val applyData: SCApplyData
    ) : SCWebApplyTypeDetails(applyData) {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SCWebApplyTypeDetails.External> =
                object : Parcelable.Creator<SCWebApplyTypeDetails.External> {
                    override fun createFromParcel(source: Parcel) =
                        External(SCApplyData.CREATOR.createFromParcel(source))

                    override fun newArray(size: Int): Array<SCWebApplyTypeDetails.External?> = arrayOfNulls(size)
                }
        }

        override fun applyData() = applyData

        override fun applyTypeId() = 6

        /**
         * Because the base applyUrl ignores the flag, External always builds from externalApplyUrl
         * whatever shouldOverrideApplyUrl is.
         */
        override fun applyUrl(shouldOverrideApplyUrl: Boolean): String =
            ScopedInjector.get(SCUrlBuilder::class.java).buildExternalUrl(super.applyUrl(shouldOverrideApplyUrl))

        override fun isInternal() = false

        override fun describeContents() = 0

        /**
         * Writes only applyData, matching CREATOR, which rebuilds External from
         * SCApplyData.CREATOR with nothing else read.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            applyData.writeToParcel(dest, flags)
        }
    }
}
