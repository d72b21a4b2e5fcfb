/*
 * Shows a dialog that lists the criteria of one field type, with the field's current selection
 * checked. newInstance stores the type, the criteria and the selection in the fragment's
 * arguments, and the getters read them back from there. onCreateDialog builds a CriteriaListView
 * from them and picks single or multiple choice from a resource of the type. OK broadcasts the
 * checked criteria, the neutral button broadcasts an empty selection and cancel broadcasts
 * nothing. The broadcast is a local Intent CRITERIA_CHANGED_EVENT carrying the type and the chosen
 * items.
 */
package com.stepstone.base.screen.search.component.criteria.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.stepstone.base.db.model.CriterionItem
import search.SearchCriteriaType
import java.util.ArrayList

/**
 * Offers the criteria of one field type to pick from (several at once where the type allows it);
 * the choice goes back to the field as a local broadcast.
 */
class SCCriteriaDialogFragment : DialogFragment() {

    /**
     * Assigned on each onCreateDialog, so it stays null until the dialog has been built; callers
     * use it to reset or refresh the list.
     */
    var customView: CriteriaListView? = null
        private set

    /**
     * Read from the arguments on every access, so the value is there again after the fragment is
     * recreated; requireArguments throws if the fragment was built without newInstance.
     */
    private val viewType get() = requireArguments().getSerializable(ARG_VIEW_TYPE) as SearchCriteriaType

    @Suppress("UNCHECKED_CAST")
    private val criteria get() = requireArguments().getSerializable(ARG_CRITERIA) as ArrayList<CriterionItem>

    @Suppress("UNCHECKED_CAST")
    private val selected get() = requireArguments().getSerializable(ARG_SELECTED) as ArrayList<CriterionItem>

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Each criteria type names its own boolean resource, so whether several items can be
        // checked is set per type in resources.
        val multipleChoice = resources.getBoolean(viewType.criteriaComponentMultipleChoiceDialogEnabled)
        // The selection is handed over as values, and refresh matches criteria by value, not by
        // object identity.
        val listView = CriteriaListView(requireContext(), criteria, selected.map { it.value }, multipleChoice)
        customView = listView
        return AlertDialog.Builder(requireContext())
            .setTitle(viewType.criteriaComponentDialogTitleResourceId)
            .setView(listView)
            .setPositiveButton(android.R.string.ok) { _, _ -> sendSelection(listView.checkedCriteria()) }
            .setNeutralButton(viewType.criteriaComponentAllCriteriaLabel) { _, _ -> sendSelection(emptyList()) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    /**
     * Both the OK and the neutral buttons end here; the extra keys are what a receiver of
     * CRITERIA_CHANGED_EVENT reads.
     */
    private fun sendSelection(chosen: List<CriterionItem>) {
        val intent = Intent(CRITERIA_CHANGED_EVENT)
            .putExtra("criteriaViewType", viewType)
            .putExtra("selectedCriteria", chosen.toTypedArray())
        // LocalBroadcastManager delivers only to receivers registered in this app process.
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
    }

    /** The list of criteria; [reset] unchecks them all, [refresh] checks the field's selection again. */
    class CriteriaListView(
        context: Context,
        private val criteria: List<CriterionItem>,
        private val selectedValues: List<String>,
        multipleChoice: Boolean
    ) : ListView(context) {

        init {
            choiceMode = if (multipleChoice) AbsListView.CHOICE_MODE_MULTIPLE else AbsListView.CHOICE_MODE_SINGLE
            val layout = if (multipleChoice) android.R.layout.simple_list_item_multiple_choice else android.R.layout.simple_list_item_single_choice
            // Rows show the names in the same order as criteria, so a row position equals the
            // criterion's index, which refresh and checkedCriteria rely on.
            adapter = ArrayAdapter(context, layout, criteria.map { it.name })
            // Checks the given selection as soon as the list is built.
            refresh()
        }

        /**
         * clearChoices only changes the check state, and invalidateViews redraws the rows already
         * on screen as unchecked.
         */
        fun reset() = clearChoices().also { invalidateViews() }

        fun refresh() {
            // For example, with criteria values [a, b, c] and selectedValues [b], only index 1 is
            // checked.
            criteria.forEachIndexed { index, criterion -> setItemChecked(index, criterion.value in selectedValues) }
        }

        /**
         * Indexes that are missing from checkedItemPositions read as false, so unchecked criteria
         * are left out.
         */
        fun checkedCriteria(): List<CriterionItem> = criteria.filterIndexed { index, _ -> checkedItemPositions[index] }
    }

    companion object {
        const val TAG = "SCCriteriaDialogFragment"
        const val CRITERIA_CHANGED_EVENT = "com.stepstone.base.CRITERIA_CHANGED_EVENT"
        private const val ARG_VIEW_TYPE = "criteriaViewType"
        private const val ARG_CRITERIA = "criteria"
        private const val ARG_SELECTED = "selectedCriteria"

        /**
         * Both lists are copied into ArrayLists so that the bundle can store them with
         * putSerializable.
         */
        fun newInstance(viewType: SearchCriteriaType, criteria: List<CriterionItem>, selected: List<CriterionItem>) =
            SCCriteriaDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_VIEW_TYPE, viewType)
                    putSerializable(ARG_CRITERIA, ArrayList(criteria))
                    putSerializable(ARG_SELECTED, ArrayList(selected))
                }
            }
    }
}
