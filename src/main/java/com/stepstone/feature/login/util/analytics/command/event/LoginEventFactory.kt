/*
 * Turns fixed event names into AnalyticsEvent objects and adds to each a parameter map that holds
 * the current login flow name under one key.
 */
package com.stepstone.feature.login.util.analytics.command.event

import android.app.Application
import app.repository.LoginFlowNavigator
import com.stepstone.base.util.analytics.command.event.AnalyticsEvent

/**
 * Builds the analytics events of the login flow; each carries the name of the login flow the user
 * is in.
 */
class LoginEventFactory(
    private val application: Application,
    private val loginFlowNavigator: LoginFlowNavigator
) {

    /**
     * The navigator's loginFlowName is read again on every call, so events built after the user
     * switches flow carry the new name, not the one from when the factory was made.
     */
    private fun event(name: String) =
        AnalyticsEvent(application, name, mapOf(KEY_LOGIN_FLOW to loginFlowNavigator.loginFlowName))

    fun emailSubmittedEvent() = event("Login email submitted")

    fun magicLinkFailureEvent() = event("Magic link failure")

    fun loginFailureEvent() = event("Login failure")

    fun loginSuccessEvent() = event("Login success")

    fun loginCancelledEvent() = event("Login cancelled")

    fun registrationStartedEvent() = event("Registration started")

    fun registrationSuccessEvent() = event("Registration success")

    fun registrationFailureEvent() = event("Registration failure")

    fun socialLoginStartedEvent() = event("Social login started")

    fun socialLoginFailureEvent() = event("Social login failure")

    private companion object {
        // Parameter key under which the flow name travels; it is the map's only entry.
        const val KEY_LOGIN_FLOW = "loginFlow"
    }
}
