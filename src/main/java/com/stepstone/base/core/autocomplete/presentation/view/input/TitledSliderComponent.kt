/*
 * Pairs a title with a Material slider inflated at construction. configureSlider sets the slider's
 * range, step and start value and adds a change listener. The other methods toggle the slider and
 * set the title.
 */
package com.stepstone.base.core.autocomplete.presentation.view.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.slider.Slider
import databinding.TitledSliderBinding

class TitledSliderComponent(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = TitledSliderBinding.inflate(LayoutInflater.from(context), this, true)

    fun configureSlider(
        minValue: Float,
        maxValue: Float,
        stepSize: Float,
        initialValue: Float,
        onChangeListener: Slider.OnChangeListener
    ) {
        with(binding.slider) {
            // Range and step are set before the value because Material Slider needs the value
            // inside the range and on a step; for example, 0 to 100 with step 10 accepts 40 but
            // not 45.
            valueFrom = minValue
            valueTo = maxValue
            this.stepSize = stepSize
            value = initialValue
            // Listeners are added rather than replaced, so configuring twice leaves both attached.
            addOnChangeListener(onChangeListener)
        }
    }

    fun setSliderEnabled(enabled: Boolean) {
        binding.slider.isEnabled = enabled
    }

    fun setSliderTitle(text: String) {
        binding.sliderTitle.text = text
    }
}
