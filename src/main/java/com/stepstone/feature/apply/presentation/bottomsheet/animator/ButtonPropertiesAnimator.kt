/*
 * Animates the apply button's text, colour and width. animateTextChange registers a delayed
 * transition on the button's parent before it assigns the new text, so ChangeText and Recolor
 * animate the change, and doOnEnd runs when the transition ends. animateWidth animates the width
 * of the button's parent from its current width to the target, writing each frame into the layout
 * params. It sets the enabled flag right after the animation starts.
 */
package com.stepstone.feature.apply.presentation.bottomsheet.animator

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.google.android.material.button.MaterialButton
import com.transitionseverywhere.ChangeText
import com.transitionseverywhere.Recolor

object ButtonPropertiesAnimator {

    private fun updateButtonWidth(buttonLayout: View, animator: ValueAnimator) {
        // ofInt animators deliver Int values, so this cast holds.
        val value = animator.animatedValue as Int
        with(buttonLayout.layoutParams) {
            this.width = value
        }
        buttonLayout.requestLayout()
    }

    private fun startAndSetEnabled(
        animator: ValueAnimator,
        button: MaterialButton,
        enabled: Boolean
    ) {
        animator.start()
        button.isEnabled = enabled
    }

    private fun createTransition(button: View, duration: Long) =
        TransitionSet()
            .addTransition(ChangeText().setChangeBehavior(ChangeText.CHANGE_BEHAVIOR_OUT_IN))
            .addTransition(Recolor())
            .addTarget(button)
            .setDuration(duration)


    fun animateTextChange(
        button: MaterialButton,
        endText: String,
        duration: Long,
        doOnEnd: () -> Unit = {}
    ) {
        val transitionSet = createTransition(button, duration)
            .addListener(object : TransitionListenerAdapter() {
                override fun onTransitionEnd(transition: Transition) {
                    doOnEnd()
                }
            })

        // This must come before the text assignment, because beginDelayedTransition captures the
        // current state first; setting the text earlier would leave nothing to animate.
        TransitionManager.beginDelayedTransition(button.parent as ViewGroup, transitionSet)

        button.text = endText
    }

    fun animateWidth(
        button: MaterialButton,
        width: Int,
        enabled: Boolean,
        duration: Long,
    ) {
        // The parent's width, not the button's, is read and animated, so the parent must be a View
        // that has layout params.
        val buttonLayout = button.parent as View
        val animator = ValueAnimator.ofInt(buttonLayout.width, width).apply {
            this.duration = duration
            addUpdateListener {
                updateButtonWidth(
                    buttonLayout = buttonLayout,
                    animator = it
                )
            }
        }

        // Posted so that the animation start and the enabled change run on a later message-queue
        // turn, not during this call.
        buttonLayout.post { startAndSetEnabled(animator, button, enabled) }
    }
}
