package applybutton

import androidx.annotation.DrawableRes

/**
 * What the apply button shows: its text, an optional start icon (0 = none) and whether it can be
 * tapped.
 */
data class ApplyButtonProperties(
    val text: String,
    @DrawableRes val icon: Int = 0,
    val enabled: Boolean = true
)
