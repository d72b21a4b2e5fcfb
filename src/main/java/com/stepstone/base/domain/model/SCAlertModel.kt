/*
 * Alert settings (search criteria, frequency, active flag, locale codes, email, source and
 * newsletter choice) that can be passed through an Android Parcel. writeToParcel and
 * AlertModelCreator must handle the fields in exactly the same order, because a Parcel is read
 * back in the order it was written. Nullable frequency and source are each preceded by a 0/1
 * marker int.
 */
package com.stepstone.base.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.stepstone.base.db.model.AlertFrequency
import app.models.SearchCriteriaModel

data class SCAlertModel(
    val alertId: String? = null,
    val searchCriteriaModel: SearchCriteriaModel,
    val frequency: AlertFrequency? = null,
    val isActive: Boolean = false,
    val countryCode: String = "",
    val languageCode: String = "",
    val email: String? = null,
    val source: AlertSource? = null,
    val signUpToNewsletter: Boolean = false
) : Parcelable {

    companion object {

        // Alert with empty search criteria and every other field at its default
        fun createDefault(): SCAlertModel {
            return SCAlertModel(searchCriteriaModel = SearchCriteriaModel.createDefault())
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SCAlertModel> = AlertModelCreator()
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(alertId)
        out.writeSerializable(searchCriteriaModel)

        // A 0 marker means null; a 1 is followed by the constant's name, which the creator turns
        // back into the enum with valueOf.
        if (frequency == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(frequency.name)
        }

        out.writeInt(if (isActive) 1 else 0)
        out.writeString(countryCode)
        out.writeString(languageCode)
        out.writeString(email)

        if (source == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Source writes its own fields inline here, so AlertSource.CREATOR must read exactly
            // those fields before the final newsletter flag is read.
            source.writeToParcel(out, flags)
        }

        out.writeInt(if (signUpToNewsletter) 1 else 0)
    }

    class AlertModelCreator : Parcelable.Creator<SCAlertModel> {

        override fun createFromParcel(parcel: Parcel): SCAlertModel {

            // Arguments are read in the order writeToParcel wrote them; countryCode and
            // languageCode use !! because the writer only ever stores non-null strings for them.
            return SCAlertModel(
                parcel.readString(),
                parcel.readSerializable() as SearchCriteriaModel,
                if (parcel.readInt() == 0) null else AlertFrequency.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else AlertSource.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SCAlertModel?> {
            return arrayOfNulls(size)
        }
    }
}
