/*
 * Implements LoginEventTrackingRepository by turning each call into one event from
 * LoginEventFactory and handing it to SCTrackerManager. The class holds no state of its own, and
 * every method asks the factory for its event at call time. Repository methods and factory methods
 * match one to one, so adding an event means adding both a factory method and an override here.
 */
package com.stepstone.feature.login.data.services

import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.feature.login.util.analytics.command.event.LoginEventFactory
import logintracking.LoginEventTrackingRepository
import toothpick.InjectConstructor

@InjectConstructor
class LoginEventTrackingRepositoryImpl(
    private val trackerManager: SCTrackerManager,
    private val eventFactory: LoginEventFactory
) : LoginEventTrackingRepository {

    override fun trackEmailSubmitted() {
        trackerManager.track(eventFactory.emailSubmittedEvent())
    }

    override fun trackMagicLinkFailure() {
        trackerManager.track(eventFactory.magicLinkFailureEvent())
    }

    override fun trackLoginFailure() {
        trackerManager.track(eventFactory.loginFailureEvent())
    }

    override fun trackLoginSuccess() {
        trackerManager.track(eventFactory.loginSuccessEvent())
    }

    override fun trackLoginCancelled() {
        trackerManager.track(eventFactory.loginCancelledEvent())
    }

    override fun trackRegistrationStarted() {
        trackerManager.track(eventFactory.registrationStartedEvent())
    }

    override fun trackRegistrationSuccess() {
        trackerManager.track(eventFactory.registrationSuccessEvent())
    }

    override fun trackRegistrationFailure() {
        trackerManager.track(eventFactory.registrationFailureEvent())
    }

    override fun trackSocialLoginStarted() {
        trackerManager.track(eventFactory.socialLoginStartedEvent())
    }

    override fun trackSocialLoginFailure() {
        trackerManager.track(eventFactory.socialLoginFailureEvent())
    }
}
