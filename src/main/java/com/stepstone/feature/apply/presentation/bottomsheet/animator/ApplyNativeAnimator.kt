/*
 * Drives ApplyNativeFragment's apply button and bottom sheet through its shared-element enter,
 * return and exit transitions. Expanded and collapsed button properties are computed once, at
 * construction, from the apply status and string resources. Each public method applies or animates
 * toward one of these two sets. The expand entry points install the enter transition, whose end
 * listener shrinks the text to the collapsed label and sets the collapsed enabled state, so they
 * must run before that transition starts.
 */
package com.stepstone.feature.apply.presentation.bottomsheet.animator

import android.view.View
import androidx.core.app.SharedElementCallback
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import app.resources.drawable.BottomSheetResourceIds
import com.google.android.material.button.MaterialButton
import com.stepstone.base.common.entrypoint.SCApplyTypeDetails
import com.stepstone.base.core.common.data.SCResourcesRepository
import com.stepstone.base.core.ui.utils.extensions.sharedElementTransition
import com.stepstone.base.screen.listing.component.applynow.config.ApplyButtonConfig
import com.stepstone.feature.apply.presentation.bottomsheet.view.fragment.ApplyNativeFragment

class ApplyNativeAnimator(
    applyButtonConfig: ApplyButtonConfig,
    private val resourcesRepository: SCResourcesRepository,
    private val applyBottomSheetViewAnimator: ApplyButtonAnimationController,
    applyTypeDetails: SCApplyTypeDetails,
    applyScreenType: ApplyButtonTextType,
    private val buttonPropertiesApplier: ButtonPropertiesApplier,
    private val buttonPropertiesAnimator: ButtonPropertiesAnimator,
) {

    /**
     * Expanded look: the current apply status with the main apply button text; the null and false
     * arguments go to getApplyButtonPropertiesForType as they stand.
     */
    private val expandButtonConfig =
        applyButtonConfig.getApplyButtonPropertiesForType(
            applyTypeDetails.applyData().applyStatus,
            null,
            resourcesRepository.getString(applyButtonConfig.applyButtonTextResId),
            false,
        )

    /**
     * Collapsed look: the same status with the bottom-sheet label chosen by applyScreenType; the
     * enter transition ends on its text and enabled flag.
     */
    private val collapsedButtonConfig = applyButtonConfig.getApplyButtonProperties(
        applyTypeDetails.applyData().applyStatus,
        resourcesRepository.getString(applyScreenType.bottomSheetApplyButtonText),
    )

    /**
     * Only the enter transition gets the listener; the return transition is a separate instance
     * without one.
     */
    private fun prepareSharedElementTransitions(fragment: ApplyNativeFragment) {
        val slideTransition = fragment.requireContext().sharedElementTransition()
            .addListener(
                object : TransitionListenerAdapter() {
                    // When the slide ends, the text animates to the collapsed label over the
                    // shrink duration.
                    override fun onTransitionEnd(transition: Transition) {
                        val buttonShrinkAnimationDuration =
                            resourcesRepository.getLong(BottomSheetResourceIds.bottom_sheet_shrink_button_animation_duration)

                        // doOnEnd sets the collapsed enabled state again once the text animation
                        // finishes, through enable or disable.
                        buttonPropertiesAnimator.animateTextChange(
                            fragment.binding.applyButton,
                            collapsedButtonConfig.text,
                            buttonShrinkAnimationDuration,
                            doOnEnd = {
                                setButtonState(fragment.binding.applyButton, collapsedButtonConfig.enabled)
                            },
                        )
                        // Runs right away, before the text animation ends, so the collapsed state
                        // is set both now and in doOnEnd.
                        buttonPropertiesApplier.applyState(
                            fragment.binding.applyButton,
                            collapsedButtonConfig.enabled,
                        )
                    }
                },
            )

        fragment.sharedElementEnterTransition = slideTransition
        fragment.sharedElementReturnTransition = fragment.requireContext().sharedElementTransition()
    }

    /**
     * Maps the flag onto the applier: true calls enable and false calls disable.
     */
    private fun setButtonState(button: MaterialButton, enabled: Boolean) {
        if (enabled) {
            buttonPropertiesApplier.enable(button)
        } else {
            buttonPropertiesApplier.disable(button)
        }
    }

    /**
     * Reads the expand duration resource and starts the controller from the expanded properties.
     * The sheet and button are passed as lambdas, so the controller reads the binding when it
     * needs them.
     */
    fun expandSheet(fragment: ApplyNativeFragment, executeOnFinished: () -> Unit) {
        val buttonShrinkAnimationDuration =
            resourcesRepository.getLong(BottomSheetResourceIds.bottom_sheet_expand_button_animation_duration)
        applyBottomSheetViewAnimator.animateApplyButton(
            bottomSheet = { fragment.binding.applyBottomSheetView },
            applyButton = { fragment.binding.applyButton },
            executeOnFinished = executeOnFinished,
            startButtonProperties = expandButtonConfig,
            animationTime = buttonShrinkAnimationDuration)
    }

    /**
     * Sets the transitions before bottomSheetExpandAction runs, applies the expanded look, then
     * resumes the postponed enter transition.
     */
    fun expandAndApplyExpanded(fragment: ApplyNativeFragment, bottomSheetExpandAction: () -> Unit) {
        prepareSharedElementTransitions(fragment)
        bottomSheetExpandAction()

        buttonPropertiesApplier.applyButtonProperties(
            fragment.binding.applyButton,
            expandButtonConfig,
        )

        fragment.startPostponedEnterTransition()
    }

    /**
     * Same order as expandAndApplyExpanded, but it applies the collapsed look and does not resume
     * the postponed enter transition.
     */
    fun expandAndApplyCollapsed(fragment: ApplyNativeFragment, bottomSheetExpandAction: () -> Unit) {
        prepareSharedElementTransitions(fragment)

        bottomSheetExpandAction()

        buttonPropertiesApplier.applyButtonProperties(
            fragment.binding.applyButton,
            collapsedButtonConfig
        )
    }

    fun registerExitCallback(fragment: ApplyNativeFragment) {
        fragment.setExitSharedElementCallback(object : SharedElementCallback() {
            override fun onMapSharedElements(
                names: List<String>?,
                sharedElements: MutableMap<String, View>?
            ) {
                super.onMapSharedElements(names, sharedElements)

                // trigger reset later on the UI thread
                fragment.view?.post {

                    val binding = fragment.binding
                    // Puts the button back to the collapsed look and resets the sheet view after
                    // mapping, before the callback removes itself.
                    buttonPropertiesApplier.applyButtonProperties(binding.applyButton, collapsedButtonConfig)
                    binding.applyBottomSheetView.reset()

                    // Unregisters after the first posted reset, so later mappings leave the button
                    // alone; if view is null, nothing is posted and the callback stays registered.
                    fragment.setExitSharedElementCallback(null)
                }
            }
        })
    }
}
