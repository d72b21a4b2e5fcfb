/*
 * Pairs a registration user with a ResultState so both can pass through an Android Parcel
 * together.
 */
package com.stepstone.base.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.models.ResultState

class SCSocialLoginUserModel(
    val user: SCUserRegisterModel,
    val action: ResultState
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SCSocialLoginUserModel> = SocialLoginUserCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The user's fields are written inline first, then the state as a Serializable;
        // createFromParcel reads them back in that order, so the nested creator must read exactly
        // the user's fields and no more.
        user.writeToParcel(out, flags)
        out.writeSerializable(action)
    }

    class SocialLoginUserCreator : Parcelable.Creator<SCSocialLoginUserModel> {

        override fun createFromParcel(parcel: Parcel): SCSocialLoginUserModel {

            return SCSocialLoginUserModel(
                (SCUserRegisterModel.CREATOR.createFromParcel(parcel)),
                (parcel.readSerializable() as ResultState)
            )
        }

        override fun newArray(size: Int): Array<SCSocialLoginUserModel?> {
            return arrayOfNulls(size)
        }
    }
}
