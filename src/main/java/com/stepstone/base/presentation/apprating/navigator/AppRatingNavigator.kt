/*
 * Wraps the Play Core review API for the current activity. requestReviewFlow asks a ReviewManager
 * for ReviewInfo. When that async request completes, onReviewRequestCompleted either launches the
 * review flow or clears reviewInProgress. The result callback gets only whether the ReviewInfo
 * request succeeded, and it is called right after launching without waiting for the flow. The
 * success callback runs later, when the flow's task completes.
 */
package com.stepstone.base.presentation.apprating.navigator

import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.stepstone.base.common.activity.SCActivity
import javax.inject.Singleton
import toothpick.InjectConstructor
import scope.ActivityScope

@Singleton
@ActivityScope
@InjectConstructor
class AppRatingNavigator(private val activity: SCActivity) {
    // Set to true when a review flow is requested; cleared only if that request fails
    private var reviewInProgress = false

    private fun onReviewRequestCompleted(manager: ReviewManager, navigator: AppRatingNavigator, appRatingResultCallback: (Boolean) -> Unit, appRatingSuccessfulResultCallback: () -> Unit, request: Task<ReviewInfo>) {
        if (request.isSuccessful) {
            val reviewInfo = request.result
            // Uses the activity of the passed navigator, which is this same instance when reached
            // from requestReviewFlow.
            val flow = manager.launchReviewFlow(navigator.activity, reviewInfo)
            flow.addOnCompleteListener {
                notifySuccess(appRatingSuccessfulResultCallback, it)
            }
        } else {
            navigator.reviewInProgress = false
        }
        // Runs in both branches, so the caller always learns the request outcome, even when no
        // flow was launched.
        appRatingResultCallback(request.isSuccessful)
    }

    /**
     * Calls the callback on any completion of the flow task, whatever its outcome, because the
     * task argument is not read.
     */
    private fun notifySuccess(appRatingSuccessfulResultCallback: () -> Unit, task: Task<Void>) {
        appRatingSuccessfulResultCallback()
    }

    fun requestReviewFlow(appRatingResultCallback: (Boolean) -> Unit, appRatingSuccessfulResultCallback: () -> Unit) {
        // Stays true after a successful launch, since nothing here resets it on that path.
        reviewInProgress = true
        val manager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener {
            onReviewRequestCompleted(manager, this, appRatingResultCallback, appRatingSuccessfulResultCallback, it)
        }
    }
}
