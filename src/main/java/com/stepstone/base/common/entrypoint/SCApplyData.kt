package com.stepstone.base.common.entrypoint

import android.os.Parcel
import android.os.Parcelable
import app.models.ApplyStatusModel
import app.models.Listing

/**
 * The job an apply flow runs for: its id and the URLs its apply form is found at. While the flow
 * runs it also carries the application's latest status and, when saving that status failed, the
 * status to save again on retry.
 */
data class SCApplyData(
    val jobId: String,
    private val job: Job
) : Parcelable {

    var applyStatus: ApplyStatusModel? = null

    var retryData: ApplyStatusModel? = null

    /** The job ad applied to, where the screen starting the apply has it. */
    var listing: Listing? = null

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
        dest.writeSerializable(applyStatus)
        dest.writeSerializable(retryData)
        dest.writeSerializable(listing)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SCApplyData> = object : Parcelable.Creator<SCApplyData> {
            override fun createFromParcel(source: Parcel) =
                SCApplyData(source.readString().orEmpty(), Job(source.readString(), source.readString())).apply {
                    applyStatus = source.readSerializable() as ApplyStatusModel?
                    retryData = source.readSerializable() as ApplyStatusModel?
                    listing = source.readSerializable() as Listing?
                }

            override fun newArray(size: Int): Array<SCApplyData?> = arrayOfNulls(size)
        }
    }
}
