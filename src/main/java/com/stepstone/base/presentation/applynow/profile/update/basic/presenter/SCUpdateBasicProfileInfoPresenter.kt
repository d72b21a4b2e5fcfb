/*
 * Presents the basic profile form: it loads or receives a UserInfo, binds the names and email to
 * the view, and submits trimmed name changes through the update use case. The last loaded or given
 * UserInfo is kept in userInfoModel, which updateName needs as the base to copy; until it is set,
 * an update does nothing. Loading state toggles progress and input on the view around each use
 * case call, and detachView disposes both use cases so no callback reaches a detached view.
 */
package com.stepstone.base.presentation.applynow.profile.update.basic.presenter

import app.models.UserInfo
import app.repository.AnalyticsEventTracker
import app.repository.ListingAnalyticsTracker
import com.stepstone.base.domain.interactor.SCGetUserInfoUseCase
import com.stepstone.base.domain.interactor.SCUpdateUserProfileUseCase
import com.stepstone.base.util.rx.CompletableCallback
import javax.inject.Inject
import profile.BasicProfileInfoPresenter
import profile.BasicProfileInfoView
import com.stepstone.base.util.rx.BaseSingleObserver as SingleCallback
import mvp.BasePresenter

internal class SCUpdateBasicProfileInfoPresenter @Inject constructor(
        private val pageViewTrackingRepository: AnalyticsEventTracker,
        private val eventTrackingRepository: ListingAnalyticsTracker,
        private val getUserInfoUseCase: SCGetUserInfoUseCase,
        private val updateUserProfileUseCase: SCUpdateUserProfileUseCase
) : BasePresenter<BasicProfileInfoView>(), BasicProfileInfoPresenter {

    private var userInfoModel: UserInfo? = null

    override fun onUserInfoLoaded(userInfoModel: UserInfo) {
        this.userInfoModel = userInfoModel
        bindUserInfo(userInfoModel)
        view?.showContent()
    }

    private fun hideLoading() {
        view?.let {
            it.dismissProgress()
            it.setLoading(false)
            it.enableInput()
        }
    }

    private fun showLoading() {
        view?.let {
            it.setLoading(true)
            it.disableInput()
        }
    }

    private fun bindUserInfo(userInfo: UserInfo) {
        view?.let {
            it.setFirstName(userInfo.firstName)
            it.setLastName(userInfo.lastName)
            it.setEmail(userInfo.email)
        }

        view?.setUserInfo(userInfo)
    }

    /**
     * A passed UserInfo is only cached and not bound to the view; the early return skips the load,
     * which runs only when the argument is null.
     */
    override fun loadUserInfo(userInfo: UserInfo?) {
        userInfo?.let {
            userInfoModel = it
            return
        } ?: run {
            showLoading()
            getUserInfoUseCase.execute(UserInfoSubscriber())
        }
    }

    override fun updateName(firstName: String, lastName: String) {
        // Does nothing until a UserInfo has been loaded or passed in.
        userInfoModel?.let {
            showLoading()
            eventTrackingRepository.trackFavouriteAdded()
            updateProfile(copyWithName(it, firstName, lastName))
        }
    }

    private fun copyWithName(userInfo: UserInfo,newFirstName: String, newLastName: String): UserInfo =
            userInfo.copy(
                    firstName = newFirstName.trim(),
                    lastName = newLastName.trim()
            )

    override fun detachView() {
        getUserInfoUseCase.dispose()
        updateUserProfileUseCase.dispose()
        super.detachView()
    }

    private fun updateProfile(userInfo: UserInfo) {
        updateUserProfileUseCase.execute(ProfileUpdateObserver(), userInfo)
    }

    override fun onStop() {
        pageViewTrackingRepository.endSession()
    }

    inner class UserInfoSubscriber : SingleCallback<UserInfo>() {
        override fun onSuccess(userInfo: UserInfo) {
            bindUserInfo(userInfo)
            userInfoModel = userInfo
            hideLoading()
        }

        /**
         * A failed load shows an error and closes the screen instead of leaving an empty form.
         */
        override fun onError(throwable: Throwable) {
            hideLoading()
            view?.showLoadingError()
            view?.finish()
        }
    }

    inner class ProfileUpdateObserver : CompletableCallback() {
        /**
         * Success closes the screen, so input is not re-enabled here.
         */
        override fun onComplete() {
            view?.let {
                it.dismissProgress()
                it.finish()
            }
        }

        /**
         * A failed update re-enables input and clears the loading state without closing the screen
         * or showing an error.
         */
        override fun onError(throwable: Throwable) {
            hideLoading()
        }
    }
}
