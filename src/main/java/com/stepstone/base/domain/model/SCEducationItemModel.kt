package com.stepstone.base.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One education entry of the profile. [id] is null until the server has stored it; the other
 * properties are sent to the server by name when the entry is saved.
 */
data class SCEducationItemModel(
    val id: String?,
    val name: String,
    val field: String?,
    val level: String?,
    val year: Int?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(field)
        out.writeString(level)
        out.writeValue(year)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SCEducationItemModel> {
            override fun createFromParcel(parcel: Parcel) = SCEducationItemModel(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?
            )

            override fun newArray(size: Int): Array<SCEducationItemModel?> = arrayOfNulls(size)
        }
    }
}
