/*
 * Builds its five child views in code, stacked top to bottom in a fixed order, and exposes setters
 * that the form calls as a row changes. A new row shows the empty prompt with no error and no
 * loader. The description is shown in steps: setDescription stores the text, updateDescription
 * puts it on screen, and showDescription toggles whether it is visible.
 */
package com.stepstone.feature.apply.presentation.bottomsheet.view.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import resources.R

/**
 * A row of the native apply form: its title, what it holds (or the prompt to add it), a
 * description, an error line and a loader while its file uploads. The title comes from the
 * layout's `rowTitle`.
 */
class ApplyFormRowComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val title = TextView(context)
    private val subtitle = TextView(context)
    private val description = TextView(context)
    private val error = TextView(context)
    private val loader = ProgressBar(context)
    /**
     * Kept apart from the view until updateDescription runs. It stays null until setDescription is
     * called, so an earlier updateDescription empties the line.
     */
    private var descriptionText: String? = null

    init {
        orientation = VERTICAL
        // The typed array is recycled once read. A missing rowTitle leaves the title empty.
        context.obtainStyledAttributes(attrs, R.styleable.ApplyFormRowComponent).apply {
            title.text = getString(R.styleable.ApplyFormRowComponent_rowTitle)
            recycle()
        }
        error.setTextColor(Color.RED)
        // The order of addition is the on-screen order.
        listOf(title, subtitle, description, error, loader).forEach { addView(it) }
        resetState()
        // The subtitle shows the empty-cell prompt until setSubtitle replaces it.
        showEmptyState()
    }

    fun setTitle(text: String) {
        title.text = text
    }

    fun setSubtitle(text: String) {
        subtitle.text = text
    }

    fun showEmptyState() {
        subtitle.setText(R.string.apply_native_form_empty_cell_text)
    }

    fun setDescription(text: String) {
        descriptionText = text
    }

    /** Shows the description last set. */
    fun updateDescription() {
        description.text = descriptionText
    }

    fun showDescription(show: Boolean) {
        description.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showError() {
        error.setText(R.string.apply_native_form_row_missing)
        error.visibility = View.VISIBLE
    }

    fun showPermissionError() {
        // Shares the error line with showError, so the text of whichever call came last is shown.
        error.setText(R.string.generic_grant_permission_files_message)
        error.visibility = View.VISIBLE
    }

    fun resetState() {
        // Hides only the error and the loader; the subtitle and description are left as they are.
        error.visibility = View.GONE
        hideLoader()
    }

    fun showLoader() {
        loader.visibility = View.VISIBLE
    }

    fun hideLoader() {
        loader.visibility = View.GONE
    }
}
