package com.stepstone.feature.login.presentation.loginflow.viewmodel

import androidx.lifecycle.ViewModel
import app.repository.AnalyticsEventTracker
import toothpick.InjectConstructor

/** The "link sent" step of the login flow: it only tracks what the user does there. */
@InjectConstructor
class SCMagicLinkViewModel(
    private val pageViewTrackingRepository: AnalyticsEventTracker
) : ViewModel() {

    fun onScreenLoaded() = pageViewTrackingRepository.trackTag("magic_link_sent")

    fun onMailboxClicked() = pageViewTrackingRepository.trackEventLabel("magic_link_open_mailbox")

    fun onPasswordClicked() = pageViewTrackingRepository.trackEventLabel("magic_link_use_password")
}
