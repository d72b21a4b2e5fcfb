/*
 * Shows the chosen entries of one WorkPreferencesType as chips, with a button whose text comes
 * from the view model. The type is read from the fragment arguments and selects an activity-scoped
 * view model, which the fragment observes for chips, one-off events and button text. Navigate
 * events open the auto-complete screen, and a picked item comes back through onActivityResult and
 * goes to the view model. Chip add and remove callbacks also flow back to the view model, so the
 * fragment only renders state and forwards input.
 */
package com.stepstone.feature.profile.presentation.workpreferences.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.models.AutoSuggestModel
import com.stepstone.base.common.databinding.inflateBinding
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.base.core.common.extension.toDebugString
import com.stepstone.base.util.dependencies.provider.ViewModelFactory as KeyedViewModelFactory
import com.stepstone.base.util.exception.ChipGroupUtils
import com.stepstone.base.util.message.SCNotificationUtil
import com.stepstone.feature.profile.presentation.chip.ChipModel
import com.stepstone.feature.profile.presentation.section.navigator.SCProfileSectionNavigator
import com.stepstone.feature.profile.presentation.workpreferences.viewmodel.WorkPreferencesViewModel
import databinding.WorkPreferencesBinding
import injection.ScopedInjector
import profile.R
import toothpick.ktp.delegate.EagerDelegateProvider
import com.stepstone.feature.profile.presentation.workpreferences.WorkPreferencesType

class WorkPreferencesFragment : SCFragment() {

    /**
     * The view model is stored in the host activity and keyed by the type's name. JOB_LOCATION and
     * JOB_TITLE fragments therefore get separate instances, while a recreated fragment of the same
     * type gets the existing one. Reading this property forces workPreferencesType, so the
     * arguments must already be set.
     */
    private val viewModel by lazy {
        val hostActivity = scActivity
        ViewModelProvider(hostActivity, ScopedInjector.get(KeyedViewModelFactory::class.java, hostActivity)).get(
            workPreferencesType.name,
            WorkPreferencesViewModel::class.java
        )
    }

    // Required argument; fails with a descriptive message when it is missing or of another type
    private val workPreferencesType: WorkPreferencesType by lazy {
        val key = "workPreferencesType"
        val value = arguments?.get(key) as? WorkPreferencesType
        requireNotNull(value) {
            "Value for key '$key' was null. Key present: '${arguments?.containsKey(key)}'. Arguments: ${arguments.toDebugString()}"
        }
    }

    private val notificationUtil: SCNotificationUtil by EagerDelegateProvider(SCNotificationUtil::class.java)

    /**
     * Assigned in onCreateView; the chip and button handlers rely on it and run only after the
     * view exists.
     */
    lateinit var binding: WorkPreferencesBinding

    private val navigator: SCProfileSectionNavigator by EagerDelegateProvider(SCProfileSectionNavigator::class.java)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and intents without the item extra are ignored; an extra that is not
        // an AutoSuggestModel is dropped by the safe cast below.
        if (resultCode != Activity.RESULT_OK || data == null || data.hasExtra("autoSuggestItem").not())
            return
        val item = data.getSerializableExtra("autoSuggestItem") as? AutoSuggestModel ?: return
        // Result of the auto-suggest picker
        when (requestCode) {
            // Only the description string of the picked item is passed on, and other request codes
            // are ignored.
            57 -> viewModel.selectAutoSuggestItem(item.description)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initial data is loaded once per view model: after recreation the activity-scoped view
        // model already holds its state and skips the call, while a new one (after a process restart) loads.
        viewModel.loadInitialData(workPreferencesType)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding uses the view lifecycle as its owner, so LiveData bound in the layout stops
        // updating once the view is destroyed. It also receives the shared view model for its
        // binding expressions.
        binding =
            inflateBinding<WorkPreferencesBinding>(inflater, container, R.layout.fragment_profile_work_preferences)
                .apply {
                    lifecycleOwner = viewLifecycleOwner
                    viewModel = this@WorkPreferencesFragment.viewModel
                }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are tied to viewLifecycleOwner, so they are removed in onDestroyView and
        // registered again for the next view instead of piling up.
        viewModel.chips.observe(
            viewLifecycleOwner,
            { chips -> onChipsChanged(chips) }
        )
        viewModel.chipActions.observe(
            viewLifecycleOwner,
            Observer { action -> onChipsActionResult(action) }
        )
        viewModel.buttonText.observe(
            viewLifecycleOwner,
            { stringRes -> onButtonTextChanged(stringRes) }
        )
    }

    override fun getLayoutResId(): Int =
        R.layout.fragment_profile_work_preferences

    /**
     * Rebuilds the chip group from the latest list and wires each chip's add and remove callbacks
     * back to the view model.
     */
    private fun onChipsChanged(chips: List<ChipModel>) {
        val chipGroup = binding.workPreferencesChipGroup
        ChipGroupUtils.bind(
            chipGroup,
            chips,
            { chip -> viewModel.addChip(chip) },
            { chip -> viewModel.removeChip(chip) }
        )
    }

    /**
     * The when is exhaustive over the event types. UnableToDelete shows an error notification, and
     * Navigate opens auto-complete with this fragment as the caller.
     */
    private fun onChipsActionResult(action: WorkPreferencesViewModel.Event) =
        when (action) {
            WorkPreferencesViewModel.Event.UnableToDelete ->
                notificationUtil.showNotification(getString(R.string.error_chips_unable_to_delete), 0)
            is WorkPreferencesViewModel.Event.Navigate -> navigator.openAutoComplete(this, action.destination)
        }

    private fun onButtonTextChanged(@StringRes text: Int) {
        binding.workPreferencesButton.setText(text)
    }

    companion object {

        /**
         * Stores the type under the same key that workPreferencesType reads; a fragment created
         * without it throws in onCreate when loadInitialData first resolves the type.
         */
        fun createFragment(type: WorkPreferencesType) =
            WorkPreferencesFragment().apply {
                arguments = bundleOf(
                    "workPreferencesType" to type
                )
            }
    }
}
