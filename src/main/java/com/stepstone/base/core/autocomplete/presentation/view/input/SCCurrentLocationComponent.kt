/*
 * Shows a current-location row whose icon can be animated. The binding is inflated into this
 * layout at construction. Starting loads the animation resource and runs it on the icon, and
 * stopping clears it.
 */
package com.stepstone.base.core.autocomplete.presentation.view.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import databinding.CurrentLocationBinding
import app.resources7.AnimRes

class SCCurrentLocationComponent(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val binding = CurrentLocationBinding.inflate(LayoutInflater.from(context), this, true)

    fun startLocationAnimation() {
        // A fresh Animation is loaded on each start, so repeated calls restart the animation
        // rather than sharing one instance.
        val animation: Animation = AnimationUtils.loadAnimation(context, AnimRes.st_anim_location)
        binding.locationIcon.startAnimation(animation)
    }

    fun stopLocationAnimation() {
        binding.locationIcon.clearAnimation()
    }

}
