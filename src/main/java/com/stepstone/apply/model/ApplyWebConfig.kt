/*
 * Holds the address an apply web view opens and a flag for showing a loading message, and carries
 * both through a Parcel. The write and read sides must keep the same field order: Uri first, then
 * the flag as an int.
 */
package com.stepstone.apply.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ApplyWebConfig(
    val uri: Uri,
    val showLoadingMessage: Boolean = false
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uri, flags)
        out.writeInt(if (showLoadingMessage) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ApplyWebConfig> = ApplyWebConfigCreator()
    }

    class ApplyWebConfigCreator : Parcelable.Creator<ApplyWebConfig> {
        /**
         * Reads in write order; a null Uri fails at the non-null assertion, and any non-zero int
         * counts as true.
         */
        override fun createFromParcel(parcel: Parcel): ApplyWebConfig =
            ApplyWebConfig(uri = parcel.readParcelable<Uri>(ApplyWebConfig::class.java.classLoader)!!, showLoadingMessage = parcel.readInt() != 0)

        override fun newArray(size: Int): Array<ApplyWebConfig?> = arrayOfNulls(size)
    }
}
