/*
 * Derives the analytics login type from the current session. A logged-in session is mapped by its
 * stored login method, and anything else counts as anonymous.
 */
package com.stepstone.base.util.analytics

import app.analytics.LoginType
import app.repository.AuthSessionStore
import com.stepstone.base.util.SCSessionUtil
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SCLoginTypeTransformer @Inject constructor(
    private val sessionUtil: SCSessionUtil
) {

    internal fun loginType() =
        when {
            // Branches are checked top to bottom, and each one re-reads isLoggedIn. A logged-in
            // session whose method matches none of the five listed also falls through to
            // ANONYMOUS.
            sessionUtil.isLoggedIn() && sessionUtil.loginType == AuthSessionStore.LoginMethod.FACEBOOK -> LoginType.LOGGED_IN_FACEBOOK
            sessionUtil.isLoggedIn() && sessionUtil.loginType == AuthSessionStore.LoginMethod.GOOGLE -> LoginType.LOGGED_IN_GOOGLE
            sessionUtil.isLoggedIn() && sessionUtil.loginType == AuthSessionStore.LoginMethod.MAGIC_LINK -> LoginType.LOGGED_IN_MAGIC_LINK
            sessionUtil.isLoggedIn() && sessionUtil.loginType == AuthSessionStore.LoginMethod.SMART_LOCK -> LoginType.LOGGED_IN_SMART_LOCK
            sessionUtil.isLoggedIn() && sessionUtil.loginType == AuthSessionStore.LoginMethod.DEFAULT -> LoginType.LOGGED_IN_PASSWORD
            else -> LoginType.ANONYMOUS
        }
}
