/*
 * Reports the login method of the current session through SCSessionUtil, returning null whenever
 * the user is not logged in.
 */
package com.stepstone.feature.login.presentation.connectedaccounts.presenter

import app.repository.AuthSessionStore
import com.stepstone.base.util.SCSessionUtil
import connectedaccounts.ConnectedAccountsContract
import toothpick.InjectConstructor

@InjectConstructor
class SCConnectedAccountsPresenter(
    private val sessionUtil: SCSessionUtil
) : ConnectedAccountsContract {

    override fun getConnectedLoginMethod(): AuthSessionStore.LoginMethod? =
        if (sessionUtil.isLoggedIn()) sessionUtil.loginType else null
}
