/*
 * On attach, fills the view's message with the user's name and its title with the cached user's
 * email.
 */
package com.stepstone.feature.profile.presentation.section.presenter

import app.models.UserInfo
import app.repository.UserRepository
import app.settings.alerts.TitleEditPresenter
import app.settings.alerts.TitleEditView
import com.stepstone.base.core.common.extension.nullIfBlank
import javax.inject.Inject
import mvp.BasePresenter

internal class SCProfileSectionAuthorizedUserBasicInfoPresenter @Inject constructor(
    private val userRepository: UserRepository
) : BasePresenter<TitleEditView>(), TitleEditPresenter {

    override fun attachView(view: TitleEditView) {
        super.attachView(view)
        showUserInfo(userRepository.getCurrentUser())
    }

    private fun showUserInfo(currentUser: UserInfo?) {
        getView()?.run {
            // A current user gives first and last name joined by one space; when currentUser is
            // null the cached full name is used, and a blank one such as "  " becomes null so no
            // message is shown.
            currentUser
                ?.run { showMessage("${firstName} ${lastName}") }
                ?: run { getUserFullName()
                    ?.let { showMessage(it) }}
            // The title is set only when a cached user with an email exists, whichever name source
            // was used.
            userRepository.getCachedUser()
                ?.email
                ?.let { setTitle(it) }
        }
    }

    private fun getUserFullName(): String? =
        userRepository.getCachedUser()
            ?.fullName
            ?.nullIfBlank()
}
