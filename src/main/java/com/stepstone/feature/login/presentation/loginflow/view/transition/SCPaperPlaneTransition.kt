/*
 * Builds a new AnimatorSet on each call that slides the given view from one screen width to the
 * left back to its laid-out place while fading it in, and returns it unstarted.
 */
package com.stepstone.feature.login.presentation.loginflow.view.transition

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import toothpick.InjectConstructor

/** The paper plane of the "link sent" step flies in from the left and fades in. */
@InjectConstructor
class SCPaperPlaneTransition {

    fun createAnimator(view: View): Animator = AnimatorSet().apply {
        // Both animators run at once; the start offset is the negative display width, e.g. -1080
        // px on a 1080-pixel-wide screen, ending at 0.
        playTogether(
            ObjectAnimator.ofFloat(view, View.TRANSLATION_X, -view.resources.displayMetrics.widthPixels.toFloat(), 0f),
            ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
        )
        duration = DURATION_MS
        interpolator = AccelerateDecelerateInterpolator()
    }

    private companion object {
        const val DURATION_MS = 800L
    }
}
