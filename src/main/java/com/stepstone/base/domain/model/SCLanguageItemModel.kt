/*
 * Language entry (optional id, name, optional proficiency) that travels through an Android Parcel,
 * with writeToParcel and LanguageItemCreator handling the fields in the same order.
 */
package com.stepstone.base.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.models.LanguageProficiency

data class SCLanguageItemModel(
    val id: Int? = null,
    val name: String = "",
    val level: LanguageProficiency? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SCLanguageItemModel> = LanguageItemCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A nullable Int is written as a presence flag followed by the value, e.g. id 7 becomes 1
        // then 7, while null becomes a single 0.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }

        out.writeString(name)

        if (level == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(level.name)
        }
    }

    class LanguageItemCreator : Parcelable.Creator<SCLanguageItemModel> {

        override fun createFromParcel(parcel: Parcel): SCLanguageItemModel {

            // Each nullable field's flag is read before its value; level is restored from its
            // constant name with valueOf.
            return SCLanguageItemModel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else LanguageProficiency.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<SCLanguageItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
