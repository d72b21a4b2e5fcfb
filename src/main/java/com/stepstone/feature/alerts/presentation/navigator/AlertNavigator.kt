/*
 * Opens the screens and dialogs of the alert feature from the activity this navigator is scoped
 * to. Every start goes through that activity, and the intents come from the injected intent
 * factory. The onboarding is the exception: it is placed as a child fragment of the list fragment
 * rather than started as a screen. Deleting an alert is handed to the caller as a callback, which
 * the confirm dialog runs.
 */
package com.stepstone.feature.alerts.presentation.navigator

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import alerts.R
import app.analytics.CallToActionSource
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.db.SearchType
import navigation.AlertIntentFactory
import scope.ActivityScope
import toothpick.InjectConstructor

/** Screens and dialogs that the alert screens open, started from the current activity. */
@ActivityScope
@InjectConstructor
class AlertNavigator(
    private val activity: SCActivity,
    private val alertIntentFactory: AlertIntentFactory
) {

    /**
     * Finishing the activity leaves the screen beneath it in the task.
     */
    fun goBack() {
        activity.finish()
    }

    /**
     * The OK button has no listener, so it only closes the dialog.
     */
    fun showInvalidInputDialog() {
        AlertDialog.Builder(activity)
            .setMessage(R.string.jobalert_invalid_input_message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    fun openCreateAlert() {
        activity.startActivity(alertIntentFactory.createAlertIntentFromSource(CallToActionSource.FROM_ALERTS))
    }

    /** Creates an alert from the recent search with this id. */
    fun goToCreateAlert(criteriaId: Int) {
        // The intent builds the alert from a stored search and marks the empty-list screen as the
        // source, unlike openCreateAlert, which starts a blank form marked as coming from the
        // alerts list.
        activity.startActivity(alertIntentFactory.createAlertIntent(SearchType.SEARCH, criteriaId, CallToActionSource.FROM_EMPTY_ALERTS))
    }

    fun openAlertDetails(alertId: String) {
        activity.startActivity(alertIntentFactory.createEditAlertIntent(alertId))
    }

    /** Shows the empty-list onboarding in the list fragment's empty-screen container. */
    fun openOnboarding(fragment: Fragment) {
        val fragmentManager = fragment.childFragmentManager
        // The onboarding is added only once: repeated calls, or calls after the child fragment
        // manager has restored it, keep the fragment that is already there.
        if (fragmentManager.findFragmentById(R.id.alert_list_empty_screen) == null) {
            // The commit still goes through after the state is saved; if the transaction is then
            // lost on recreation, the check above adds the fragment again on the next call.
            fragmentManager.beginTransaction()
                .replace(R.id.alert_list_empty_screen, fragmentManager.fragmentFactory.instantiate(activity.classLoader, EMPTY_ALERT_LIST_FRAGMENT))
                .commitAllowingStateLoss()
        }
    }

    /** Asks before deleting; the alert is deleted only when the user confirms. */
    fun showDeleteAlertDialog(deleteAction: () -> Unit) {
        // The negative button has no listener, so Cancel closes the dialog without calling
        // deleteAction.
        AlertDialog.Builder(activity)
            .setMessage(R.string.jobalert_delete_alert_message)
            .setPositiveButton(R.string.generic_delete) { _, _ -> deleteAction() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private companion object {
        /**
         * The fragment factory looks up the class by this name at runtime, so renaming or moving
         * that class without changing this string makes instantiate fail.
         */
        const val EMPTY_ALERT_LIST_FRAGMENT = "com.stepstone.feature.alerts.screen.list.fragment.EmptyAlertListFragment"
    }
}
