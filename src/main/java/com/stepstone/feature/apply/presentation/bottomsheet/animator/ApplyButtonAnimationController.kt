/*
 * Chains the apply button's finishing animation. After the bottom sheet content animation ends,
 * the button text animates to the start text, the start width is applied, and the finish callback
 * runs.
 */
package com.stepstone.feature.apply.presentation.bottomsheet.animator

import com.google.android.material.button.MaterialButton
import com.stepstone.feature.apply.presentation.bottomsheet.view.component.ApplyBottomSheetComponent
import applybutton.ApplyButtonProperties

class ApplyButtonAnimationController(
    private val buttonPropertiesApplier: ButtonPropertiesApplier,
    private val buttonPropertiesAnimator: ButtonPropertiesAnimator
) {

    // Animates the bottom sheet content, then the button text, and finally applies the start width
    fun animateApplyButton(
        bottomSheet: () -> ApplyBottomSheetComponent,
        applyButton: () -> MaterialButton?,
        executeOnFinished: () -> Unit,
        startButtonProperties: ApplyButtonProperties,
        animationTime: Long,
    ) {
        bottomSheet.invoke().animateContent {
            // If no button is available when the content animation ends, nothing further happens
            // and executeOnFinished is never called.
            applyButton.invoke()?.let { button ->
                buttonPropertiesAnimator.animateTextChange(
                    button,
                    startButtonProperties.text,
                    animationTime
                ) {
                    // The button is fetched again after the text animation. If it is null by then,
                    // the width step is skipped but executeOnFinished still runs.
                    applyButton.invoke()?.let { finishedButton ->
                        buttonPropertiesApplier.setWidth(finishedButton, startButtonProperties.width)
                    }
                    executeOnFinished.invoke()
                }
            }
        }
    }
}
