/*
 * Drives the apply button and bottom-sheet animations on the apply error screen, using two button
 * property sets built once per animator: an initial set from the configured apply text, and a
 * collapsed set from the screen type's bottom-sheet text. Both enter methods install
 * shared-element transitions, run the caller's expand action and apply one of the sets. When the
 * enter transition ends, the button animates to the collapsed text and background. The exit
 * callback restores the collapsed state once and then removes itself.
 */
package com.stepstone.feature.apply.presentation.bottomsheet.animator

import android.view.View
import androidx.core.app.SharedElementCallback
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import com.google.android.material.button.MaterialButton
import com.stepstone.base.common.entrypoint.SCApplyTypeDetails
import com.stepstone.base.core.common.data.SCResourcesRepository
import com.stepstone.base.core.ui.utils.extensions.sharedElementTransition as createSharedElementTransition
import com.stepstone.base.screen.listing.component.applynow.config.ApplyButtonConfig
import com.stepstone.feature.apply.presentation.bottomsheet.view.fragment.ApplyErrorFragment
import resources.R

internal class ApplyErrorAnimator(
    applyButtonConfig: ApplyButtonConfig,
    private val resourcesRepository: SCResourcesRepository,
    private val applyBottomSheetViewAnimator: ApplyButtonAnimationController,
    applyTypeDetails: SCApplyTypeDetails,
    applyScreenType: ApplyButtonTextType,
    private val buttonPropertiesApplier: ButtonPropertiesApplier,
    private val buttonPropertiesAnimator: ButtonPropertiesAnimator
) {

    /**
     * Built in the constructor, so the apply status and both strings are read once per animator.
     * The null and false arguments go to the config as they stand.
     */
    private val initialButtonProperties = applyButtonConfig.getApplyButtonPropertiesForType(
        applyTypeDetails.applyData().applyStatus,
        null,
        resourcesRepository.getString(applyButtonConfig.applyButtonTextResId),
        false
    )
    /**
     * Used as the target state when the enter transition ends, when the external entry starts and
     * again on exit.
     */
    private val collapsedButtonProperties = applyButtonConfig.getApplyButtonProperties(
        applyTypeDetails.applyData().applyStatus,
        resourcesRepository.getString(applyScreenType.bottomSheetApplyButtonText)
    )

    private fun setupSharedElementTransitions(fragment: ApplyErrorFragment) {
        fragment.sharedElementEnterTransition = fragment.requireContext()
            .createSharedElementTransition()
            .apply {
                // A local extension, so the button is looked up through viewBound when the
                // transition ends rather than captured when the transition is built.
                fun ApplyErrorFragment.applyButton(): MaterialButton = viewBound {
                    return@viewBound applyButton
                }

                addListener(
                    object : TransitionListenerAdapter() {
                        override fun onTransitionEnd(transition: Transition) {
                            // Uses the shrink duration, not the expand one, because this step
                            // collapses the button after the shared element has landed.
                            val duration = resourcesRepository.getLong(R.integer.bottom_sheet_shrink_button_animation_duration)
                            fragment.applyButton().also { button ->
                                buttonPropertiesAnimator.animateTextChange(
                                    button,
                                    collapsedButtonProperties.text,
                                    duration
                                )
                                buttonPropertiesApplier.applyBackground(button, collapsedButtonProperties.background)
                            }
                        }
                    }
                )
            }
        // The return transition has no listener, so going back does not animate the button's text
        // or background.
        fragment.sharedElementReturnTransition = fragment.requireContext()
            .createSharedElementTransition()
    }

    fun expandBottomSheetAnimated(fragment: ApplyErrorFragment, executeOnFinished: () -> Unit) {
        val duration = resourcesRepository.getLong(R.integer.bottom_sheet_expand_button_animation_duration)

        // The views are passed as lambdas, so the controller resolves them only when it needs
        // them. The initial properties are the state the button grows back to.
        applyBottomSheetViewAnimator.animateApplyButton(
            { fragment.viewBound { applyBottomSheetView } },
            { fragment.viewBound { applyButton } },
            executeOnFinished,
            initialButtonProperties,
            duration
        )
    }

    fun performInternalEnterTransition(
        fragment: ApplyErrorFragment,
        bottomSheetExpandAction: () -> Unit
    ) {
        // Transitions are set before the postponed enter transition is released at the end of this
        // method.
        setupSharedElementTransitions(fragment)
        bottomSheetExpandAction()
        // Starts from the initial properties, so the end-of-transition listener visibly animates
        // from the initial text to the collapsed text.
        buttonPropertiesApplier.applyButtonProperties(
            fragment.viewBound { applyButton },
            initialButtonProperties
        )
        fragment.startPostponedEnterTransition()
    }

    /**
     * Unlike the internal path, the button starts already collapsed, and this method does not call
     * startPostponedEnterTransition.
     */
    fun performExternalEnterTransition(fragment: ApplyErrorFragment, bottomSheetExpandAction: () -> Unit) {
        setupSharedElementTransitions(fragment)
        bottomSheetExpandAction()
        buttonPropertiesApplier.applyButtonProperties(
            fragment.viewBound { applyButton },
            collapsedButtonProperties
        )
    }

    fun setExitCallback(fragment: ApplyErrorFragment) {
        fragment.setExitSharedElementCallback(object : SharedElementCallback() {
            override fun onMapSharedElements(names: List<String>, sharedElements: Map<String, View>) {
                super.onMapSharedElements(names, sharedElements)
                // Restore the collapsed state once the exit transition has mapped its elements, then detach
                fragment.view?.post {
                    // Runs on the view's message queue, so the reset happens after the current
                    // mapping pass instead of during it.
                    fragment.viewBound {
                        buttonPropertiesApplier.applyButtonProperties(applyButton, collapsedButtonProperties)
                        applyBottomSheetView.reset()
                    }
                    // Removing the callback makes it fire once; a later exit gets no reset unless
                    // setExitCallback is called again.
                    fragment.setExitSharedElementCallback(null)
                }
            }
        })
    }
}
