/*
 * A criteria field state that loads, on entry, the criteria of the field's database type for the
 * current locales. On success it opens SCCriteriaDialogFragment with the field's selected types.
 * On failure it shows a generic error message.
 */
package com.stepstone.base.screen.search.component.criteria.state

import com.stepstone.base.db.model.CriterionItem
import com.stepstone.base.screen.search.component.criteria.SCCriteriaComponent
import com.stepstone.base.screen.search.component.criteria.fragment.SCCriteriaDialogFragment
import com.stepstone.base.screen.search.fragment.db.SCLoadCriteriaFromDatabaseForCurrentLocalesTask
import com.stepstone.base.util.message.NotificationMessage
import com.stepstone.base.util.task.background.TaskCallback
import resources.R

/**
 * Reads the criteria of the field's type for the current country and language, then shows them
 * in the choice dialog with the field's selection checked.
 */
class LoadCriteriaFromDbState : CriteriaState() {

    override fun onEnter(holder: SCCriteriaComponent) {
        super.onEnter(holder)
        SCLoadCriteriaFromDatabaseForCurrentLocalesTask(holder.criteriaViewType.dbType, object : TaskCallback<List<CriterionItem>> {
            override fun onSuccess(result: List<CriterionItem>) = showDialog(result)

            // Only a message is shown on failure; no dialog is opened.
            override fun onError(exception: Throwable) = holder.showMessage(NotificationMessage(R.string.generic_error))
        }).execute()
    }

    private fun showDialog(criteria: List<CriterionItem>) {
        // If the holder has no activity, nothing is shown.
        val activity = holder.getActivity() ?: return
        // Showing a fragment after the activity's state was saved would throw, so in that case and
        // while the activity is finishing the criteria are dropped.
        if (activity.isFinishing || activity.supportFragmentManager.isStateSaved) return
        // The dialog is kept on the holder so that HiddenCriteriaState can dismiss it later.
        holder.dialog = SCCriteriaDialogFragment.newInstance(holder.criteriaViewType, criteria, holder.selectedTypes).also {
            it.show(activity.supportFragmentManager, SCCriteriaDialogFragment.TAG)
        }
    }
}
