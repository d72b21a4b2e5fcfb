/*
 * Each of the eight singleton objects is parceled as its name alone. Unparceling looks that name
 * up in values and returns the same singleton, so a type that crossed a Parcel still matches by
 * identity and in when branches. toString also gives the name.
 */
package com.stepstone.base.domain.model

import android.os.Parcel
import android.os.Parcelable

/** Which field an autocomplete screen fills: the what/where inputs, the search bar's, or a criteria list. */
sealed class SCAutoCompleteType(val name: String) : Parcelable {

    object What : SCAutoCompleteType("What")
    object Where : SCAutoCompleteType("Where")
    object SearchBarWhat : SCAutoCompleteType("SearchBarWhat")
    object SearchBarWhere : SCAutoCompleteType("SearchBarWhere")
    object LocationsList : SCAutoCompleteType("LocationsList")
    object SearchBarLocationsList : SCAutoCompleteType("SearchBarLocationsList")
    object SectorsList : SCAutoCompleteType("SectorsList")
    object SearchBarSectorsList : SCAutoCompleteType("SearchBarSectorsList")

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = name

    companion object {
        /**
         * Built on first use, in declaration order. It is the lookup table that createFromParcel
         * searches by name.
         */
        val values: List<SCAutoCompleteType> by lazy {
            listOf(What, Where, SearchBarWhat, SearchBarWhere, LocationsList, SearchBarLocationsList, SectorsList, SearchBarSectorsList)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<SCAutoCompleteType> {
            override fun createFromParcel(parcel: Parcel): SCAutoCompleteType {
                val name = parcel.readString()
                // A name that matches no entry makes first throw NoSuchElementException. A new
                // object therefore needs a distinct name and must also be added to values.
                return values.first { it.name == name }
            }

            override fun newArray(size: Int): Array<SCAutoCompleteType?> = arrayOfNulls(size)
        }
    }
}
