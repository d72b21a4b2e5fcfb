package com.stepstone.base.common.component.star

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The save (star) toggle of an offer. Activated means saved. When the icon is checkable a tap flips
 * the activated state at once; the listener is told either way, with the button's location.
 */
class SaveButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /** Where the button sits (e.g. the listing header), passed on to the listener. */
    var location: String = ""

    private var saveIconCheckable = true
    private var saveClickListener: SaveClickListener? = null

    init {
        setOnClickListener {
            if (saveIconCheckable) {
                isActivated = !isActivated
            }
            saveClickListener?.onSaveClick(location)
        }
    }

    fun setOnSaveClickListener(listener: SaveClickListener?) {
        saveClickListener = listener
    }

    fun setSaveIconCheckable(checkable: Boolean) {
        saveIconCheckable = checkable
    }
}
