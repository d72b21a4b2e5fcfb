package com.stepstone.base.data.repository

import app.repository.LoginFlowNavigator
import com.stepstone.base.common.entrypoint.SCLoginFlowEntryPoint
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Remembers which flow the user's sign-in goes through, for the login events: plain login (the
 * default), registration, or the screen a login flow was started from.
 */
@Singleton
class RegisterLoginSourceRepositoryImpl @Inject constructor() : LoginFlowNavigator {

    @Volatile
    override var loginFlowName: String = FLOW_LOGIN
        private set

    override fun startLoginFlow(entryPoint: SCLoginFlowEntryPoint) {
        loginFlowName = entryPoint.javaClass.simpleName
    }

    override fun openLogin() {
        loginFlowName = FLOW_LOGIN
    }

    override fun openRegistration() {
        loginFlowName = FLOW_REGISTRATION
    }

    private companion object {
        const val FLOW_LOGIN = "login"
        const val FLOW_REGISTRATION = "registration"
    }
}
