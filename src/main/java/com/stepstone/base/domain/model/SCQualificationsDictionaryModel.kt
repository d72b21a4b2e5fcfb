/*
 * The id is parceled first and the name second, and they are read back in that same order. Both
 * are written as non-null strings, which is why createFromParcel asserts each one with !!.
 */
package com.stepstone.base.domain.model

import android.os.Parcel
import android.os.Parcelable

/** One qualification (education level) the user can choose. */
data class SCQualificationsDictionaryModel(
    val id: String,
    val name: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SCQualificationsDictionaryModel> {
            // A null read here throws NullPointerException, for example when the Parcel was
            // written with another field order.
            override fun createFromParcel(parcel: Parcel) =
                SCQualificationsDictionaryModel(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<SCQualificationsDictionaryModel?> = arrayOfNulls(size)
        }
    }
}
