package com.stepstone.base.core.common.os

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import toothpick.InjectConstructor

@InjectConstructor
class SCSoftKeyboardUtil {

    /**
     * Focuses the view first: the input method opens only for a focused view.
     */
    fun showKeyboard(view: View) {
        view.requestFocus()
        inputMethodManager(view.context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard(view: View) {
        inputMethodManager(view.context).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Hides the keyboard of the focused view, or of the window's decor view when nothing has focus.
     */
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        hideKeyboard(view)
    }

    private fun inputMethodManager(context: Context) =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
