/*
 * Logs a user out synchronously by running a fixed sequence of clean-up steps over session
 * storage, preferences, repositories, web view data and other use cases. execute passes its Params
 * to logOut, which throws IllegalArgumentException when they are null. Tracking the logout,
 * clearing the social session and setting the logged-in flag to false happen only while the
 * session reports a logged-in user. Every other step runs either way, so a call made when already
 * logged out still wipes the stored data. Params carries the favourites flag and the tracking info
 * for the logout event.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.core.common.os.SCWebViewUtil
import com.stepstone.base.domain.interactor.logout.SCFeatureModulesLogOutCleanUp
import com.stepstone.base.util.SCSessionUtil
import app.models.LogoutDetailsTrackingInfo
import java.security.GeneralSecurityException as PersistenceException
import app.repository.ListingAnalyticsTracker
import app.repository.OnboardingStateStore
import app.repository.PreferencesStore
import app.repository.ScreenLifecycleListener
import app.repository.UserRepository
import ce.TimestampOfTokenRefreshHolder
import toothpick.InjectConstructor
import usecase.SyncUseCase
import timber.log.Timber

@InjectConstructor
class SCLogOutUseCase(
        private val sessionUtil: SCSessionUtil,
        private val userRepository: UserRepository,
        private val deleteAllApplicationsUseCase: SCDeleteAllApplicationsUseCase,
        private val deleteAttachmentsDirectoryUseCase: SCDeleteAttachmentsDirectoryUseCase,
        private val removeFavouritesOnLogoutUseCase: SCRemoveFavouritesOnLogoutUseCase,
        private val skillsClearAllUseCase: VoidCommandUseCase,
        private val preferencesRepository: PreferencesStore,
        private val profileSectionNoticeRepository: OnboardingStateStore,
        private val eventTrackingRepository: ListingAnalyticsTracker,
        private val socialSessionRepository: ScreenLifecycleListener,
        private val webViewUtil: SCWebViewUtil,
        private val featureModulesLogOutCleanUp: SCFeatureModulesLogOutCleanUp,
        private val timestampOfTokenRefreshHolder: TimestampOfTokenRefreshHolder
) : SyncUseCase<Unit, SCLogOutUseCase.Params> {

    /**
     * The expression body returns the Unit result of logOut, which satisfies SyncUseCase<Unit,
     * Params>.
     */
    override fun execute(params: Params?) = logOut(params)

    private fun logOut(params: Params?) {
        if (params == null) {
            throw IllegalArgumentException("No logout params provided!")
        } else {
            // Only this block depends on the logged-in check, so a call made while logged out
            // sends no logout tracking event.
            if (isLoggedIn()) {
                trackLogout(params)
                clearSocialSession()
                sessionUtil.setLoggedIn(false)
            }
            clearLoginType()
            clearSessionData()
            clearAllApplications()
            clearWebViewData()
            removeFavourites(params.shouldForceLogoutFavourites)
            clearTrackingId()
            clearSkillsAndFeatures()
            clearUserStatus()
            deleteAttachments()
            clearUserData()
            clearProfileNotices()
        }
    }

    /**
     * The username is set outside the try, so it is cleared even if persistence fails. Inside the
     * try, a PersistenceException (an alias of GeneralSecurityException) on the password write
     * skips the token and clearSession calls after it. It is only logged, and the token refresh
     * timestamp is still cleared.
     */
    private fun clearSessionData() {
        sessionUtil.username = ""
        try {
            sessionUtil.password = ""
            sessionUtil.accessToken = ""
            sessionUtil.setRefreshToken("")
            sessionUtil.clearSession()
        } catch (e: PersistenceException) {
            Timber.e(e, "Cannot update persistence")
        }
        timestampOfTokenRefreshHolder.clearTimestamp()
    }

    private fun clearAllApplications() {
        deleteAllApplicationsUseCase.execute()
    }

    /**
     * Removes the "loginType" key from the same PreferencesStore that the tracking ID and user
     * status removals use.
     */
    private fun clearLoginType() {
        preferencesRepository.remove("loginType")
    }

    private fun clearSkillsAndFeatures() {
        skillsClearAllUseCase.execute()
        // Feature module clean-up receives the shared PreferencesStore so it can remove its own
        // entries.
        featureModulesLogOutCleanUp.cleanUp(preferencesRepository)
    }

    private fun clearProfileNotices() {
        profileSectionNoticeRepository.reset()
    }

    private fun clearTrackingId() {
        preferencesRepository.remove("trackingMyStepstoneId")
    }

    private fun clearUserStatus() {
        preferencesRepository.remove("userStatus")
    }

    private fun clearWebViewData() {
        webViewUtil.clearData()
    }

    private fun isLoggedIn(): Boolean {
        return sessionUtil.isLoggedIn()
    }

    private fun clearSocialSession() {
        socialSessionRepository.clear()
    }

    /**
     * The flag goes on as the use case's params; SCRemoveFavouritesOnLogoutUseCase turns a null
     * there into false.
     */
    private fun removeFavourites(shouldForceLogoutFavourites: Boolean) {
        removeFavouritesOnLogoutUseCase.execute(params = shouldForceLogoutFavourites)
    }

    private fun deleteAttachments() {
        deleteAttachmentsDirectoryUseCase.execute()
    }

    /**
     * Both user models are cleared by setting them to null.
     */
    private fun clearUserData() {
        userRepository.setLoggedInUser(null)
        userRepository.setRegisterUserModel(null)
    }

    /**
     * A null userJourneyPoint is sent as an empty string; the logout method is passed through as
     * given.
     */
    private fun trackLogout(params: Params) {
        eventTrackingRepository.trackCategorySelected(
                params.logoutDetailsTrackingInfo.logoutMethod,
                params.logoutDetailsTrackingInfo.userJourneyPoint.orEmpty())
    }

    /**
     * Arguments for a logout: whether favourites removal is forced, and the details used for the
     * logout tracking event.
     */
    data class Params(
            val shouldForceLogoutFavourites: Boolean,
            val logoutDetailsTrackingInfo: LogoutDetailsTrackingInfo
    )
}
