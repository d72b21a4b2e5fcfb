package com.stepstone.base.common.entrypoint

import android.os.Parcel
import android.os.Parcelable

/**
 * The job an apply flow runs for: its id and the URLs its apply form is found at.
 */
data class SCApplyData(
    private val jobId: String,
    private val job: Job
) : Parcelable {

    data class Job(
        private val externalApplyUrl: String?,
        private val internalApplyUrl: String?
    ) {
        fun externalApplyUrl() = externalApplyUrl

        fun internalApplyUrl() = internalApplyUrl
    }

    fun jobId() = jobId

    fun job() = job

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(jobId)
        dest.writeString(job.externalApplyUrl())
        dest.writeString(job.internalApplyUrl())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SCApplyData> = object : Parcelable.Creator<SCApplyData> {
            override fun createFromParcel(source: Parcel) =
                SCApplyData(source.readString().orEmpty(), Job(source.readString(), source.readString()))

            override fun newArray(size: Int): Array<SCApplyData?> = arrayOfNulls(size)
        }
    }
}
