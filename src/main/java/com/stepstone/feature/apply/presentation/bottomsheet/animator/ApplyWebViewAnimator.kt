/*
 * Animates the apply button and bottom sheet on the web apply screen, branching on the apply-type
 * subtype and on the screen type. Initial and collapsed button property sets are computed once, in
 * the same way as for the error screen. At the end of the shared-element enter transition, the
 * button shrinks to half its layout's width with the collapsed text and background, except for
 * internal web applies. expandApplyButton reverses this for external applies only, and the enter
 * methods differ in the starting set and in whether the postponed transition is released.
 */
package com.stepstone.feature.apply.presentation.bottomsheet.animator

import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import com.google.android.material.button.MaterialButton
import com.stepstone.base.common.entrypoint.SCApplyTypeDetails
import com.stepstone.base.common.entrypoint.SCWebApplyTypeDetails
import com.stepstone.base.core.common.data.SCResourcesRepository
import com.stepstone.base.core.ui.utils.extensions.sharedElementTransition as createSharedElementTransition
import com.stepstone.base.screen.listing.component.applynow.config.ApplyButtonConfig
import com.stepstone.feature.apply.presentation.bottomsheet.view.component.ApplyBottomSheetComponent
import com.stepstone.feature.apply.presentation.bottomsheet.view.fragment.ApplyWebViewFragment
import resources.R

internal class ApplyWebViewAnimator(
    applyButtonConfig: ApplyButtonConfig,
    private val resourcesRepository: SCResourcesRepository,
    private val applyTypeDetails: SCApplyTypeDetails,
    private val applyScreenType: ApplyButtonTextType,
    private val buttonPropertiesApplier: ButtonPropertiesApplier,
    private val buttonPropertiesAnimator: ButtonPropertiesAnimator
) {

    private val initialButtonProperties = applyButtonConfig.getApplyButtonPropertiesForType(
        applyTypeDetails.applyData().applyStatus,
        null,
        resourcesRepository.getString(applyButtonConfig.applyButtonTextResId),
        false
    )
    private val collapsedButtonProperties = applyButtonConfig.getApplyButtonProperties(
        applyTypeDetails.applyData().applyStatus,
        resourcesRepository.getString(applyScreenType.bottomSheetApplyButtonText)
    )

    /**
     * Called only from the enter-transition end listener; the view supplies the width that the
     * half-size target is derived from.
     */
    private fun shrinkButton(
        button: MaterialButton,
        view: View
    ) {
        // Internal web applies keep the button unchanged
        if (applyTypeDetails is SCWebApplyTypeDetails.Internal) return
        val duration = resourcesRepository.getLong(R.integer.bottom_sheet_shrink_button_animation_duration)
        buttonPropertiesAnimator.animateTextChange(
            button,
            collapsedButtonProperties.text,
            duration
        )
        // The target width is integer half the layout width: a 1080 px layout gives 540, and a
        // 1081 px layout also gives 540.
        buttonPropertiesAnimator.animateWidth(
            button,
            view.width / 2,
            collapsedButtonProperties.enabled,
            duration
        )
        buttonPropertiesApplier.applyBackground(
            button,
            collapsedButtonProperties.background
        )
    }

    private fun expandButton(
        button: MaterialButton,
        component: ApplyBottomSheetComponent,
        executeOnFinished: () -> Unit
    ) {
        val duration = resourcesRepository.getLong(R.integer.bottom_sheet_expand_button_animation_duration)
        // Grows the button to the full bottom-sheet component width, using the same duration as
        // the text change that follows.
        buttonPropertiesAnimator.animateWidth(
            button,
            component.width,
            collapsedButtonProperties.enabled,
            duration
        )
        // The text and background switch only after the component finishes expanding.
        // executeOnFinished is handed to the text animation rather than called here.
        component.expand {
            buttonPropertiesAnimator.animateTextChange(
                button,
                initialButtonProperties.text,
                duration,
                executeOnFinished
            )
            buttonPropertiesApplier.applyBackground(button, initialButtonProperties.background)
        }
    }

    private fun setupSharedElementTransitions(fragment: ApplyWebViewFragment) {
        fragment.sharedElementEnterTransition = fragment.requireContext()
            .createSharedElementTransition()
            .apply {
                addListener(
                    object : TransitionListenerAdapter() {
                        override fun onTransitionEnd(transition: Transition) {
                            // The binding is read when the transition ends, so the views current
                            // at that moment are used.
                            val applyButton = fragment.binding.applyButton
                            val applyButtonLayout = fragment.binding.applyButtonLayout
                            shrinkButton(applyButton, applyButtonLayout)
                        }
                    }
                )
            }
        fragment.sharedElementReturnTransition = fragment.requireContext()
            .createSharedElementTransition()
    }

    private fun applyInternalButtonStyle(button: MaterialButton) {
        // Only the INTERNAL screen type stretches the button to match its parent; other screen
        // types keep their layout width.
        if (applyScreenType == ApplyButtonTextType.INTERNAL) {
            buttonPropertiesApplier.setWidth(button, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    fun expandApplyButton(fragment: ApplyWebViewFragment, executeOnFinished: () -> Unit) {
        val binding = fragment.binding
        // Only external web applies animate the button back out. Internal details and any other
        // apply type just expand the sheet with the same callback.
        when (applyTypeDetails) {
            is SCWebApplyTypeDetails.External -> {
                expandButton(
                    binding.applyButton,
                    binding.applyBottomSheetView,
                    executeOnFinished
                )
            }

            else -> binding.applyBottomSheetView.expand(executeOnFinished)
        }
    }

    fun performInternalEnterTransition(
        fragment: ApplyWebViewFragment,
        bottomSheetExpandAction: () -> Unit
    ) {
        setupSharedElementTransitions(fragment)
        bottomSheetExpandAction()
        val applyButton = fragment.binding.applyButton
        // The style is set before the initial properties are applied, so the internal screen type
        // begins at full width.
        applyInternalButtonStyle(applyButton)
        buttonPropertiesApplier.applyButtonProperties(fragment.binding.applyButton, initialButtonProperties)
        fragment.startPostponedEnterTransition()
    }

    fun performExternalEnterTransition(
        fragment: ApplyWebViewFragment,
        bottomSheetExpandAction: () -> Unit
    ) {
        setupSharedElementTransitions(fragment)
        bottomSheetExpandAction()
        val binding = fragment.binding
        applyInternalButtonStyle(binding.applyButton)
        // The external entry starts from the collapsed state, matching where the enter-transition
        // listener would shrink it to.
        buttonPropertiesApplier.applyButtonProperties(binding.applyButton, collapsedButtonProperties)
        // The button starts at half of the container width once it has been measured
        binding.container.doOnPreDraw {
            // Runs once, before the next draw, when the container width is known. A 1000 px
            // container gives a 500 px button. This also replaces the MATCH_PARENT width set just
            // above for the internal screen type.
            buttonPropertiesApplier.setWidth(binding.applyButton, binding.container.width / 2)
        }
    }
}
