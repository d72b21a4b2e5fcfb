/*
 * Wraps SCApplyData for the native form. It reports apply type id 8 and internal hosting, so the
 * success screen follows. It parcels exactly the SCApplyData fields and reads them back through
 * SCApplyData.CREATOR.
 */
package com.stepstone.base.common.entrypoint

import android.os.Parcel
import android.os.Parcelable

/**
 * Apply data of job offers applied to with the app's own (native) apply form.
 */
data class SCNativeApplyTypeDetails(
    private val applyData: SCApplyData
) : SCApplyTypeDetails(applyData) {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SCNativeApplyTypeDetails> =
            object : Parcelable.Creator<SCNativeApplyTypeDetails> {
                // Reads the fields in the order that SCApplyData.writeToParcel, called from
                // writeToParcel below, wrote them.
                override fun createFromParcel(source: Parcel) =
                    SCNativeApplyTypeDetails(SCApplyData.CREATOR.createFromParcel(source))

                override fun newArray(size: Int): Array<SCNativeApplyTypeDetails?> = arrayOfNulls(size)
            }
    }

    override fun applyData() = applyData

    override fun applyTypeId() = 8

    override fun isInternal() = true

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        applyData.writeToParcel(dest, flags)
    }
}
