/*
 * Keeps the once-per-hint flag in the "contextual_hints" shared preferences, so it survives
 * restarts and every caller sees it. The listener hears that a hint was shown, clicked and
 * dismissed.
 */
package com.stepstone.base.util.hints

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.StringRes
import hints.ContextualHintsListener
import resources.R
import toothpick.InjectConstructor

/**
 * Shows a contextual hint: a small popup with a text just above the view it explains. Each hint
 * (by its text) shows once per installation; later calls do nothing.
 */
@InjectConstructor
class SCContextualHintsUtil {

    fun showHint(
        activity: Activity,
        anchor: View,
        listener: ContextualHintsListener,
        @StringRes text: Int = R.string.result_list_sorting_hint
    ) {
        val preferences = activity.getSharedPreferences("contextual_hints", Context.MODE_PRIVATE)
        // The key is the resource's entry name rather than its numeric id.
        val key = activity.resources.getResourceEntryName(text)
        // A finishing activity gets no popup, and its flag stays unset, so the hint can still show
        // later.
        if (activity.isFinishing || preferences.getBoolean(key, false)) return

        // 12 dp in pixels, e.g. 24 px at density 2.
        val padding = (12 * activity.resources.displayMetrics.density).toInt()
        val hintView = TextView(activity).apply {
            setText(text)
            setPadding(padding, padding, padding, padding)
            setBackgroundResource(android.R.drawable.toast_frame)
        }
        // The popup does not take focus. A touch outside it dismisses it, which also fires
        // onHintDismissed.
        val popup = PopupWindow(hintView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false).apply {
            isOutsideTouchable = true
            setOnDismissListener { listener.onHintDismissed() }
        }
        // A click reports onHintClicked first, then dismisses the popup, so the listener hears a
        // click and then a dismissal.
        hintView.setOnClickListener {
            listener.onHintClicked()
            popup.dismiss()
        }
        // Measuring first gives the hint's height, which is needed to place it before it is shown.
        hintView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // showAsDropDown puts the popup below the anchor. Raising it by the anchor's height plus
        // its own height puts its bottom edge at the anchor's top.
        popup.showAsDropDown(anchor, 0, -(anchor.height + hintView.measuredHeight))
        // The flag is saved only after the popup is shown; apply writes it asynchronously.
        preferences.edit().putBoolean(key, true).apply()
        listener.onHintShown()
    }
}
