package com.stepstone.feature.salaryplanner.common.view.input

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.FrameLayout
import app.resources8.R
import com.google.android.material.textfield.TextInputLayout

/**
 * A salary planner question answered by typing and picking one of the suggestions (a job title,
 * an industry, a place); shows an error under it until a suggestion is picked.
 */
class SCSalaryPlannerInputSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val spinnerInputLayout = TextInputLayout(context)

    val spinnerInput = SCSalaryPlannerAutoCompleteTextView(context).apply {
        inputType = InputType.TYPE_CLASS_TEXT
    }

    /** The name of the suggestion picked last, also while the field is cleared for the next pick. */
    var selectedCurrentInput: String? = null
        private set

    init {
        spinnerInputLayout.addView(spinnerInput)
        addView(spinnerInputLayout)
    }

    fun setSelectedCurrentInput(name: String) {
        selectedCurrentInput = name
    }

    fun showError() {
        spinnerInputLayout.error = context.getString(R.string.salary_planner_answer_required)
    }

    fun clearError() {
        spinnerInputLayout.error = null
        spinnerInputLayout.isErrorEnabled = false
    }
}
