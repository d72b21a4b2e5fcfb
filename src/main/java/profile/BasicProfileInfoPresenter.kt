package profile

import app.models.UserInfo

/** Drives the screen where the user edits the first and last name of the profile. */
interface BasicProfileInfoPresenter {

    /** With a UserInfo at hand it is only kept; with null it is fetched. */
    fun loadUserInfo(userInfo: UserInfo?)

    fun onUserInfoLoaded(userInfoModel: UserInfo)

    fun updateName(firstName: String, lastName: String)

    fun onStop()

    fun detachView()
}
