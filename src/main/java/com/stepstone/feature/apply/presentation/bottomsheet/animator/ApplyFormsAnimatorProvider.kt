/*
 * Creates the animators for each state of the apply sheet's button. Each animator is built from
 * the apply type details and the button text type. Every factory method returns a new animator,
 * but all of them except the web-view and preparing-state animators share this provider's single
 * ApplyButtonAnimationController. ButtonPropertiesApplier and ButtonPropertiesAnimator are passed
 * by name rather than constructed, so every animator receives the same objects.
 */
package com.stepstone.feature.apply.presentation.bottomsheet.animator

import com.stepstone.base.common.entrypoint.SCApplyTypeDetails
import com.stepstone.base.core.common.data.SCResourcesRepository
import com.stepstone.base.screen.listing.component.applynow.config.ApplyButtonConfig
import toothpick.InjectConstructor

/**
 * Builds the animators of the apply sheet's screens for the apply type details the sheet was
 * opened with; they share one button animation controller.
 */
@InjectConstructor
internal class ApplyFormsAnimatorProvider(
    private val applyButtonConfig: ApplyButtonConfig,
    private val resourcesRepository: SCResourcesRepository
) {

    /**
     * The controller is created once for each provider, so animators from one provider share it,
     * while animators from separate providers do not.
     */
    private val buttonAnimationController = ApplyButtonAnimationController(ButtonPropertiesApplier, ButtonPropertiesAnimator)

    fun provideAnimator(applyTypeDetails: SCApplyTypeDetails, applyScreenType: ApplyButtonTextType) =
        ApplyLoadingAnimator(
            applyButtonConfig,
            resourcesRepository,
            buttonAnimationController,
            applyTypeDetails,
            applyScreenType,
            ButtonPropertiesApplier,
            ButtonPropertiesAnimator
        )

    fun provideNativeAnimator(applyTypeDetails: SCApplyTypeDetails, applyScreenType: ApplyButtonTextType) =
        ApplyNativeAnimator(
            applyButtonConfig,
            resourcesRepository,
            buttonAnimationController,
            applyTypeDetails,
            applyScreenType,
            ButtonPropertiesApplier,
            ButtonPropertiesAnimator
        )

    /**
     * Unlike the other animators, the web-view animator gets no shared controller.
     */
    fun create(applyTypeDetails: SCApplyTypeDetails, applyScreenType: ApplyButtonTextType) =
        ApplyWebViewAnimator(
            applyButtonConfig,
            resourcesRepository,
            applyTypeDetails,
            applyScreenType,
            ButtonPropertiesApplier,
            ButtonPropertiesAnimator
        )

    fun provide(applyTypeDetails: SCApplyTypeDetails, applyScreenType: ApplyButtonTextType) =
        ApplyErrorAnimator(
            applyButtonConfig,
            resourcesRepository,
            buttonAnimationController,
            applyTypeDetails,
            applyScreenType,
            ButtonPropertiesApplier,
            ButtonPropertiesAnimator
        )

    /**
     * The screening questions animator takes no button text type, applier or property animator.
     */
    fun createAnimator(applyTypeDetails: SCApplyTypeDetails) =
        ApplyScreeningQuestionsAnimator(
            applyButtonConfig,
            resourcesRepository,
            buttonAnimationController,
            applyTypeDetails
        )

    /**
     * Built without the shared controller or the property animator; it receives only the applier.
     */
    fun providePreparingStateAnimator(applyTypeDetails: SCApplyTypeDetails) =
        ApplyPreparingStateAnimator(applyButtonConfig, resourcesRepository, applyTypeDetails, ButtonPropertiesApplier)
}
