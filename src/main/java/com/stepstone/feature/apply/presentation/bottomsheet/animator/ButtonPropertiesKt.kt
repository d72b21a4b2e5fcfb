/*
 * Applies a whole set of button properties at once: text first, then width, then enabled or
 * disabled according to the enabled flag.
 */
package com.stepstone.feature.apply.presentation.bottomsheet.animator

import com.google.android.material.button.MaterialButton
import applybutton.ApplyButtonProperties

fun ButtonPropertiesApplier.applyButtonProperties(
    button: MaterialButton,
    properties: ApplyButtonProperties
) {
    this.setText(button, properties.text)
    this.setWidth(button, properties.width)

    if (properties.enabled) {
        this.enable(button)
    } else {
        this.disable(button)
    }
}
