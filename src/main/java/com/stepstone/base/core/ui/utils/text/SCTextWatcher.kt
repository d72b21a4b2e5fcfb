package com.stepstone.base.core.ui.utils.text

import android.text.Editable

/** Calls [onTextChanged] with the new text after each change. */
class SCTextWatcher(private val onTextChanged: (Editable?) -> Unit) : TextChangeListener {

    override fun afterTextChanged(editable: Editable?) = onTextChanged(editable)
}
