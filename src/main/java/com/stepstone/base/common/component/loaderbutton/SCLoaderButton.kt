package com.stepstone.base.common.component.loaderbutton

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.google.android.material.button.MaterialButton

/**
 * A button that can swap its label for a spinning loader while the work it started runs.
 */
class SCLoaderButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialButton(context, attrs) {

    /** The label that the loader stands in for while it is shown; null while the label shows. */
    private var label: CharSequence? = null

    private val loader = CircularProgressDrawable(context).apply {
        setStyle(CircularProgressDrawable.DEFAULT)
        setColorSchemeColors(currentTextColor)
    }

    /** Hides the label and spins the loader in its place; a second call changes nothing. */
    fun showLoader() {
        if (label != null) return
        label = text
        text = null
        iconGravity = ICON_GRAVITY_TEXT_START
        iconPadding = 0
        icon = loader
        loader.start()
    }

    /** Stops the loader and brings the label back. */
    fun hideLoader() {
        val shown = label ?: return
        loader.stop()
        icon = null
        text = shown
        label = null
    }
}
