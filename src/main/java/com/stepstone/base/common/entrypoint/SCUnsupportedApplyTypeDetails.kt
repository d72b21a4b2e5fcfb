/*
 * Describes a job offer whose apply method cannot be used. It reports type id 14 and counts as
 * non-internal, and its parcel form is exactly the wrapped SCApplyData.
 */
package com.stepstone.base.common.entrypoint

import android.os.Parcel
import android.os.Parcelable
import tracking.EventTrackingRepository

/**
 * Apply data of job offers without any valid apply method.
 */
internal data class SCUnsupportedApplyTypeDetails(
    private val applyData: SCApplyData
) : SCApplyTypeDetails(applyData) {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SCUnsupportedApplyTypeDetails> =
            object : Parcelable.Creator<SCUnsupportedApplyTypeDetails> {
                override fun createFromParcel(source: Parcel) =
                    SCUnsupportedApplyTypeDetails(SCApplyData.CREATOR.createFromParcel(source))

                override fun newArray(size: Int): Array<SCUnsupportedApplyTypeDetails?> = arrayOfNulls(size)
            }
    }

    override fun applyData() = applyData

    /**
     * Fixed id for this variant. The web variants in this package use 6 (External) and 7
     * (Internal).
     */
    override fun applyTypeId() = 14

    override fun isInternal() = false

    override fun describeContents() = 0

    /**
     * Delegates wholly to SCApplyData, which is why CREATOR can rebuild the object by calling
     * SCApplyData.CREATOR alone; both sides must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        applyData.writeToParcel(dest, flags)
    }

    fun trackApply(eventTrackingRepository: EventTrackingRepository) {
        // Unsupported apply types are not tracked.
    }
}
