/*
 * Drives the bottom sheet fragment's entry and exit animations. prepareTransitions reapplies the
 * button's current state, resets the sheet content and sets the shared-element enter transition.
 * It then starts the postponed transition once the sheet's posted runnable runs. applyEndState
 * sets the button's final state, animates the sheet content and runs the callback when that
 * animation ends.
 */
package com.stepstone.feature.apply.presentation.bottomsheet.animator

import com.stepstone.base.core.ui.utils.extensions.sharedElementTransition
import com.stepstone.feature.apply.presentation.bottomsheet.view.fragment.ApplyAtsiFragment

class ApplyAtsiFragmentAnimator(
    private val buttonPropertiesApplier: ButtonPropertiesApplier,
) {

    fun applyEndState(
        fragment: ApplyAtsiFragment,
        executeOnEnd: () -> Unit,
    ) {
        fragment.binding.run {
            buttonPropertiesApplier.applyFinalState(applyButton)
            applyBottomSheetView.animateContent { executeOnEnd.invoke() }
        }
    }

    fun prepareTransitions(fragment: ApplyAtsiFragment) {
        fragment.binding.run {
            buttonPropertiesApplier.run {
                applyState(applyButton, currentState(applyButton))
            }
            applyBottomSheetView.resetContent()

            // The transition is set here, before the postponed transition is started below, so it
            // is in place when the transition runs.
            fragment.sharedElementEnterTransition = fragment.requireContext().sharedElementTransition()
            // Start the postponed transition once the bottom sheet has been laid out
            applyBottomSheetView.post {
                startFragmentTransition(fragment)
            }
        }
    }

    private fun startFragmentTransition(fragment: ApplyAtsiFragment) {
        fragment.startPostponedEnterTransition()
    }
}
