/*
 * Starts the in-app review flow through AppRatingNavigator. The outcome of the review request goes
 * to the tracker's trackNotificationToggled, and completion of the launched flow goes to
 * appRatingService.onAppRatingSuccessful.
 */
package com.stepstone.base.presentation.apprating.navigator

import app.contracts.AppRatingService
import app.repository.ListingAnalyticsTracker
import toothpick.InjectConstructor

@InjectConstructor
class AppRatingInstructor(private val appRatingService: AppRatingService, private val appRatingNavigator: AppRatingNavigator, private val eventTrackingRepository: ListingAnalyticsTracker) {

    fun requestAppRating() {
        // Both lambdas run later, on the navigator's async task listeners, so this call returns
        // before either fires.
        appRatingNavigator.requestReviewFlow(
            appRatingResultCallback = { isSuccessful ->
                eventTrackingRepository.trackNotificationToggled(isSuccessful)
            },
            appRatingSuccessfulResultCallback = {
                appRatingService.onAppRatingSuccessful()
            },
        )
    }

}
