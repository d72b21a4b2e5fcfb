package applybutton

import android.view.ViewGroup
import androidx.annotation.DrawableRes

/**
 * What the apply button shows: its text, an optional start icon (0 = none), whether it can be
 * tapped, the width of its layout (the whole sheet's unless set) and its background (0 = the
 * theme's).
 */
data class ApplyButtonProperties(
    val text: String,
    @DrawableRes val icon: Int = 0,
    val enabled: Boolean = true,
    val width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    @DrawableRes val background: Int = 0
)
