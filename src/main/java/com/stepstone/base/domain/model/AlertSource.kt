package com.stepstone.base.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.analytics.CallToActionSource

/** Where a job alert was created from, as the tracking source name. */
data class AlertSource(val source: String) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(source)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AlertSource> {
            override fun createFromParcel(parcel: Parcel): AlertSource = AlertSource(parcel.readString().orEmpty())

            override fun newArray(size: Int): Array<AlertSource?> = arrayOfNulls(size)
        }

        /** The source of an alert that names none. */
        @JvmStatic
        fun default(): AlertSource = AlertSource(CallToActionSource.NONE.getSourceName())
    }
}
