package profile

import app.models.UserInfo
import mvp.BasePresenter2

/** Drives the screen where the user edits the first and last name of the profile. */
interface BasicProfileInfoPresenter : BasePresenter2<BasicProfileInfoView> {

    /** With a UserInfo at hand it is only kept; with null it is fetched. */
    fun loadUserInfo(userInfo: UserInfo?)

    fun onUserInfoLoaded(userInfoModel: UserInfo)

    fun updateName(firstName: String, lastName: String)

    fun onStop()

    override fun detachView()
}
