/*
 * Serves as both logout journey listener and user session listener for the network kit, which it
 * receives through injection.
 */
package com.stepstone.installed.harmonizedappadapters

import javax.inject.Inject
import networkkit.NetworkKit
import session.LogoutJourneyListener
import session.UserSessionListener

class NetworkKitAdapter @Inject constructor(
    private val userRepository: NetworkKit
) : LogoutJourneyListener, UserSessionListener {

    // Nothing to do on logout.
    override suspend fun onLogout(onLogoutJourneyPoint: String) { }
}
