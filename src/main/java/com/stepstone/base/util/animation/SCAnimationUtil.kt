package com.stepstone.base.util.animation

import android.animation.TimeInterpolator
import android.view.View
import toothpick.InjectConstructor

/**
 * Fades views in and out. A view faded in is made visible first; a view faded out is gone at the
 * end.
 */
@InjectConstructor
class SCAnimationUtil {

    /** Fades [view] in after [startDelay] ms, timed by [interpolator]. */
    fun animate(startDelay: Long, interpolator: TimeInterpolator, view: View) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setStartDelay(startDelay).setDuration(DEFAULT_DURATION)
            .setInterpolator(interpolator).start()
    }

    fun animateIn(view: View) = fadeIn(DEFAULT_DURATION, view)

    fun animateIn(duration: Long, interpolator: TimeInterpolator, view: View) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(duration).setInterpolator(interpolator).start()
    }

    fun animateOut(view: View) = fadeOut(DEFAULT_DURATION, view)

    fun fadeIn(duration: Long, view: View) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(duration).start()
    }

    fun fadeIn(duration: Long, interpolator: TimeInterpolator, view: View) = animateIn(duration, interpolator, view)

    fun fadeOut(duration: Long, view: View) {
        view.animate().alpha(0f).setDuration(duration).withEndAction { view.visibility = View.GONE }.start()
    }

    private companion object {
        const val DEFAULT_DURATION = 300L
    }
}
