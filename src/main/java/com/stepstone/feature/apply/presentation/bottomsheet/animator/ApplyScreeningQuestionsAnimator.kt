/*
 * Drives the screening-questions bottom sheet by resetting it, resuming its postponed
 * shared-element enter transition, animating the apply button and resizing the sheet. The button
 * properties are resolved once, at construction, from the apply status and the button text.
 * animateExpandButton hands the controller lazy view getters, those properties and a duration read
 * from resources. setBottomSheetHeight changes the sheet's height and then dispatches a back
 * press.
 */
package com.stepstone.feature.apply.presentation.bottomsheet.animator

import com.stepstone.base.common.entrypoint.SCApplyTypeDetails
import com.stepstone.base.core.common.data.SCResourcesRepository
import com.stepstone.base.core.ui.utils.extensions.sharedElementTransition as createSharedElementTransition
import com.stepstone.base.screen.listing.component.applynow.config.ApplyButtonConfig
import com.stepstone.feature.apply.presentation.bottomsheet.view.fragment.ApplyScreeningQuestionsFragment
import applybutton.ApplyButtonProperties
import app.resources.drawable.BottomSheetResourceIds

internal class ApplyScreeningQuestionsAnimator(
    applyButtonConfig: ApplyButtonConfig,
    private val resourcesRepository: SCResourcesRepository,
    private val applyBottomSheetViewAnimator: ApplyButtonAnimationController,
    applyTypeDetails: SCApplyTypeDetails
) {

    private val buttonConfig: ApplyButtonProperties =
        applyButtonConfig.getApplyButtonPropertiesForType(
            applyTypeDetails.applyData().applyStatus,
            null,
            resourcesRepository.getString(applyButtonConfig.applyButtonTextResId),
            false
        )

    /**
     * The views are passed as lambdas, so the controller reads the binding when it needs them
     * rather than at call time.
     */
    fun animateExpandButton(
        fragment: ApplyScreeningQuestionsFragment,
        executeOnFinished: () -> Unit
    ) = applyBottomSheetViewAnimator.animateApplyButton(
        { fragment.binding.applyBottomSheetView },
        { fragment.binding.applyButton },
        executeOnFinished,
        buttonConfig,
        resourcesRepository.getLong(BottomSheetResourceIds.bottom_sheet_expand_button_animation_duration)
    )

    fun prepareBottomSheet(fragment: ApplyScreeningQuestionsFragment) {
        fragment.binding.applyBottomSheetView.apply {
            reset()
        }
        // The enter transition is assigned before the post below, so it is in place when the
        // postponed transition resumes on a later main-thread pass.
        fragment.sharedElementEnterTransition = fragment.requireContext().createSharedElementTransition()
        fragment.binding.applyBottomSheetView.post { startPostponedTransition(fragment) }
    }

    fun setBottomSheetHeight(fragment: ApplyScreeningQuestionsFragment, height: Int) {
        fragment.binding.applyBottomSheetView.apply {
            // Reassigning layoutParams, rather than only mutating them, makes the view request a
            // new layout with the new height.
            layoutParams = layoutParams.apply {
                this.height = height
            }
        }
        // Setting the height also navigates back, and this step is skipped when the fragment has
        // no activity.
        fragment.scActivity?.onBackPressed()
    }

    private fun startPostponedTransition(fragment: ApplyScreeningQuestionsFragment) =
        fragment.startPostponedEnterTransition()
}
