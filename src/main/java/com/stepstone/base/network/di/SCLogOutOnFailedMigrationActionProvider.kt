package com.stepstone.base.network.di

import ae.LogOutOnFailedMigrationAction
import ce.TimestampOfTokenRefreshHolder
import com.stepstone.base.util.SCSessionUtil
import javax.inject.Inject
import javax.inject.Provider

/** The action ends the session: the user is marked logged out and the stored session and refresh time are wiped. */
class SCLogOutOnFailedMigrationActionProvider @Inject constructor(
    private val sessionUtil: SCSessionUtil,
    private val timestampOfTokenRefreshHolder: TimestampOfTokenRefreshHolder
) : Provider<LogOutOnFailedMigrationAction> {

    override fun get(): LogOutOnFailedMigrationAction = LogOutOnFailedMigrationAction {
        sessionUtil.setLoggedIn(false)
        sessionUtil.clearSession()
        timestampOfTokenRefreshHolder.clearTimestamp()
    }
}
