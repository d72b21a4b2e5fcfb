package com.stepstone.base.common.entrypoint

import android.os.Parcel
import android.os.Parcelable

/**
 * Apply data of job offers applied to in two steps: the app's own (native) form, then the
 * employer's applicant tracking system's form.
 */
data class SCAtsiApplyTypeDetails(
    private val applyData: SCApplyData
) : SCApplyTypeDetails(applyData) {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SCAtsiApplyTypeDetails> =
            object : Parcelable.Creator<SCAtsiApplyTypeDetails> {
                override fun createFromParcel(source: Parcel) =
                    SCAtsiApplyTypeDetails(SCApplyData.CREATOR.createFromParcel(source))

                override fun newArray(size: Int): Array<SCAtsiApplyTypeDetails?> = arrayOfNulls(size)
            }
    }

    override fun applyData() = applyData

    override fun applyTypeId() = 9

    override fun isInternal() = true

    override val isMultiStep = true

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        applyData.writeToParcel(dest, flags)
    }
}
