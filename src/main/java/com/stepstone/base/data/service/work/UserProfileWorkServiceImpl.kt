package com.stepstone.base.data.service.work

import app.repository.UserProfileProvider
import com.stepstone.base.util.SCSessionUtil
import timber.log.Timber
import javax.inject.Inject
import zd.UserProfileWorkService

/**
 * Fetches the logged-in user's profile from the server, which stores it locally; for a logged-out
 * user there is nothing to bring in line. Runs on the caller's (background) thread; a failure is
 * thrown on, tagged with the journey point in the log.
 */
class UserProfileWorkServiceImpl @Inject constructor(
    private val sessionUtil: SCSessionUtil,
    private val userProfileProvider: UserProfileProvider
) : UserProfileWorkService {

    override fun synchroniseProfile(userJourneyPoint: String) {
        if (!sessionUtil.isLoggedIn()) return
        try {
            userProfileProvider.getUserSettingsSingle().blockingGet()
        } catch (e: RuntimeException) {
            Timber.w(e, "Profile synchronisation failed at %s", userJourneyPoint)
            throw e
        }
    }
}
