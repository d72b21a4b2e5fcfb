package com.stepstone.base.core.ui.utils.text

import android.text.TextWatcher

/** A [TextWatcher] that only needs afterTextChanged; the steps before and during a change are ignored. */
interface TextChangeListener : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
