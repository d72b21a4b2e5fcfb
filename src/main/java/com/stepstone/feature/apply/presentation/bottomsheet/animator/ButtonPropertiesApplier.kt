package com.stepstone.feature.apply.presentation.bottomsheet.animator

import android.view.View
import androidx.annotation.DrawableRes
import com.google.android.material.button.MaterialButton

/**
 * Sets the apply button's properties at once, without animating ([ButtonPropertiesAnimator]
 * animates them). As there, the width is that of the button's parent layout.
 */
object ButtonPropertiesApplier {

    fun setText(button: MaterialButton, text: String) {
        button.text = text
    }

    fun setWidth(button: MaterialButton, width: Int) {
        val buttonLayout = button.parent as View
        buttonLayout.layoutParams.width = width
        buttonLayout.requestLayout()
    }

    /** A background of 0 keeps the one the button has. */
    fun applyBackground(button: MaterialButton, @DrawableRes background: Int) {
        if (background != 0) {
            button.setBackgroundResource(background)
        }
    }

    fun applyState(button: MaterialButton, enabled: Boolean) {
        if (enabled) enable(button) else disable(button)
    }

    fun enable(button: MaterialButton) {
        button.isEnabled = true
    }

    fun disable(button: MaterialButton) {
        button.isEnabled = false
    }
}
