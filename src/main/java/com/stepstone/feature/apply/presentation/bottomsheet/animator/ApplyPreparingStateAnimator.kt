/*
 * Coordinates the shared-element transitions into and out of the apply preparing-state screen. The
 * button properties are resolved once, at construction, from the apply status and the configured
 * button text. setupApplyButton applies them to the button and resumes the fragment's postponed
 * enter transition on the button's next pre-draw. runEnterTransition registers a self-removing end
 * callback on the window's shared-element enter transition and resumes the activity's postponed
 * transition on the decor view's next pre-draw. setExitCallback runs a callback when the framework
 * maps shared elements for the exit side.
 */
package com.stepstone.feature.apply.presentation.bottomsheet.animator

import android.transition.Transition
import android.view.View
import androidx.core.app.SharedElementCallback
import androidx.core.view.OneShotPreDrawListener
import com.stepstone.base.common.entrypoint.SCApplyTypeDetails
import com.stepstone.base.core.common.data.SCResourcesRepository
import com.stepstone.base.screen.listing.component.applynow.config.ApplyButtonConfig
import com.stepstone.feature.apply.presentation.bottomsheet.view.fragment.ApplyPreparingStateFragment
import applybutton.ApplyButtonProperties

internal class ApplyPreparingStateAnimator(
    applyButtonConfig: ApplyButtonConfig,
    resourcesRepository: SCResourcesRepository,
    private val applyTypeDetails: SCApplyTypeDetails,
    private val buttonPropertiesApplier: ButtonPropertiesApplier
) {

    /**
     * Evaluated once when the animator is built, with the second and fourth arguments fixed to
     * null and false, so later calls reuse these properties.
     */
    private val buttonConfig: ApplyButtonProperties =
        applyButtonConfig.getApplyButtonPropertiesForType(
            applyTypeDetails.applyData().applyStatus,
            null,
            resourcesRepository.getString(applyButtonConfig.applyButtonTextResId),
            false
        )

    fun runEnterTransition(
        fragment: ApplyPreparingStateFragment,
        executeOnEnd: (() -> Unit)
    ) {
        // With no activity or window, the method returns before any listener is added or the
        // postponed transition is started, so executeOnEnd never runs.
        val activity = fragment.scActivity ?: return
        val window = activity.window ?: return
        var listener: Transition.TransitionListener? = null
        // When the window has no shared-element enter transition, no listener is attached and
        // executeOnEnd is never called, but the postponed activity transition below is still
        // started.
        window.sharedElementEnterTransition?.let { transition ->
            listener = object : Transition.TransitionListener {
                override fun onTransitionEnd(transition: Transition) {
                    executeOnEnd()
                    // The listener detaches itself once the enter transition has finished
                    window.sharedElementEnterTransition?.removeListener(listener)
                }

                override fun onTransitionCancel(transition: Transition) = Unit
                override fun onTransitionPause(transition: Transition) = Unit
                override fun onTransitionResume(transition: Transition) = Unit
                override fun onTransitionStart(transition: Transition) = Unit
            }.apply { transition.addListener(this) }
        }
        window.sharedElementReturnTransition = null
        // Starting the activity's postponed transition on the decor view's next pre-draw means it
        // begins only once the window is laid out and about to draw.
        OneShotPreDrawListener.add(window.decorView) { startPostponedActivityTransition(fragment) }
    }

    fun setupApplyButton(fragment: ApplyPreparingStateFragment) {
        fragment.binding.applyButton.apply {
            buttonPropertiesApplier.applyButtonProperties(this, buttonConfig)
            // The fragment transition resumes only after the button properties are applied and the
            // button is about to draw, so the transition captures the styled button.
            OneShotPreDrawListener.add(this) { startPostponedFragmentTransition(fragment) }
        }
    }

    private fun startPostponedActivityTransition(fragment: ApplyPreparingStateFragment) =
        fragment.requireActivity().startPostponedEnterTransition()

    private fun startPostponedFragmentTransition(fragment: ApplyPreparingStateFragment) =
        fragment.startPostponedEnterTransition()

    fun setExitCallback(fragment: ApplyPreparingStateFragment, executeOnReturn: () -> Unit) {
        // executeOnReturn runs each time the framework maps shared elements for this fragment, and
        // the names and views are left unchanged.
        fragment.setExitSharedElementCallback(object : SharedElementCallback() {
            override fun onMapSharedElements(
                names: MutableList<String>?,
                sharedElements: MutableMap<String, View>?
            ) = executeOnReturn()
        })
    }
}
