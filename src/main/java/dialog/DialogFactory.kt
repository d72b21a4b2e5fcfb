package dialog

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AlertDialog
import resources.R

/** The apply sheet's dialogs; each is built, not shown. */
object DialogFactory {

    /** Asks before a step of the application is left; [onLeave] runs when the user leaves. */
    fun createExitDialog(context: Context, onLeave: () -> Unit): Dialog =
        AlertDialog.Builder(context)
            .setTitle(R.string.apply_exit_dialog_title)
            .setMessage(R.string.apply_exit_dialog_message)
            .setPositiveButton(R.string.apply_exit_dialog_leave) { _, _ -> onLeave() }
            .setNegativeButton(R.string.apply_exit_dialog_stay, null)
            .create()

    /** The same question, asked before the employer's own form (ATSi) is left. */
    fun createExitConfirmationDialog(context: Context, onConfirm: () -> Unit): Dialog =
        createExitDialog(context, onConfirm)

    /**
     * Asks whether the application on the employer's form was finished: yes marks the job as
     * applied ([positiveAction]), no closes the apply sheet ([negativeAction]); [cancelAction] runs
     * however the dialog goes away without an answer.
     */
    fun createMarkAsAppliedDialog(
        context: Context,
        positiveAction: () -> Unit,
        negativeAction: () -> Unit,
        cancelAction: () -> Unit
    ): Dialog =
        AlertDialog.Builder(context)
            .setTitle(R.string.apply_mark_as_applied_title)
            .setMessage(R.string.apply_mark_as_applied_message)
            .setPositiveButton(R.string.apply_mark_as_applied_yes) { _, _ -> positiveAction() }
            .setNegativeButton(R.string.apply_mark_as_applied_no) { _, _ -> negativeAction() }
            .setOnCancelListener { cancelAction() }
            .create()
}
