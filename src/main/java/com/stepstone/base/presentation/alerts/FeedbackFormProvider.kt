package com.stepstone.base.presentation.alerts

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import res.R
import toothpick.InjectConstructor

/**
 * The feedback form offered when the user leaves alert creation without creating an alert, while
 * [FeedbackFormConditionProvider] allows it. Closing the form dismisses it for good and leaves the
 * screen.
 */
@InjectConstructor
class FeedbackFormProvider(private val conditionProvider: FeedbackFormConditionProvider) {

    /** Readies the form for a new visit of [activity]'s screen. */
    fun attach(activity: Activity) {
        if (!activity.isFinishing) conditionProvider.resetFeedbackForm()
    }

    /** Shows the form when it should be shown; returns whether it was, the exit then being up to the form. */
    fun tryShowFeedbackForm(activity: Activity): Boolean {
        if (!conditionProvider.shouldShowFeedbackForm()) return false
        AlertDialog.Builder(activity)
            .setTitle(R.string.jobalert_feedback_form_title)
            .setMessage(R.string.jobalert_feedback_form_message)
            .setPositiveButton(R.string.jobalert_feedback_form_close, null)
            .setOnDismissListener {
                conditionProvider.dismissFeedbackForm()
                activity.finish()
            }
            .show()
        return true
    }
}
