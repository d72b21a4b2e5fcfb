/*
 * Registration user data (email, names, login provider, lock flag) made parcelable by writing each
 * field in a fixed order and reading it back in that same order in UserRegisterCreator.
 */
package com.stepstone.base.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.login.LoginProvider

data class SCUserRegisterModel(
    val email: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val loginType: LoginProvider = LoginProvider.DEFAULT,
    val isLocked: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SCUserRegisterModel> = UserRegisterCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
        out.writeString(firstName)
        out.writeString(lastName)
        // The provider is stored by constant name and rebuilt with LoginProvider.valueOf, so
        // writer and reader need the same enum constants.
        out.writeString(loginType.name)
        // The boolean is written as 1 for locked and 0 otherwise; the reader treats any non-zero
        // value as true.
        out.writeInt(if (isLocked) 1 else 0)
    }

    class UserRegisterCreator : Parcelable.Creator<SCUserRegisterModel> {

        override fun createFromParcel(parcel: Parcel): SCUserRegisterModel {

            return SCUserRegisterModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                LoginProvider.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SCUserRegisterModel?> {
            return arrayOfNulls(size)
        }
    }
}
