package com.stepstone.base.core.ui.utils.edit

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/** An input field that takes the focus as soon as it is shown, so the user can type at once. */
class FocusedEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextInputEditText(context, attrs) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        requestFocus()
    }
}
