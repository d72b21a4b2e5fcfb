package profile

import app.models.UserInfo

/** Screen that edits the user's first and last name before an application is sent. */
interface BasicProfileInfoView {

    fun showContent()

    fun showLoadingError()

    fun setLoading(loading: Boolean)

    fun dismissProgress()

    fun enableInput()

    fun disableInput()

    fun setFirstName(firstName: String?)

    fun setLastName(lastName: String?)

    fun setEmail(email: String?)

    fun setUserInfo(userInfo: UserInfo)

    fun finish()
}
