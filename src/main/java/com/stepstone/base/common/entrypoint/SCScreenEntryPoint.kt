package com.stepstone.base.common.entrypoint

import android.os.Parcel
import android.os.Parcelable

/**
 * Where a screen was opened from. Passed to the screen in its intent or arguments and read by
 * tracking.
 */
abstract class SCScreenEntryPoint : Parcelable {

    /** The name tracking reports for this entry point: the variant's own name unless it says otherwise. */
    open fun trackingName(): String = javaClass.simpleName

    /** The label the page view tracking sends for this entry point. */
    val trackingLabel: String
        get() = trackingName()

    /**
     * Parcels an object variant by its class name; [ObjectCreator] gives back the same singleton.
     * Variants with state write their own fields and have their own CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(javaClass.name)
    }

    override fun describeContents(): Int = 0

    /** Reads back an object variant written by [writeToParcel]. */
    class ObjectCreator<T : SCScreenEntryPoint> : Parcelable.Creator<T> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): T =
            Class.forName(source.readString()!!).getField("INSTANCE").get(null) as T

        @Suppress("UNCHECKED_CAST")
        override fun newArray(size: Int): Array<T?> = arrayOfNulls<SCScreenEntryPoint>(size) as Array<T?>
    }
}
