package com.stepstone.feature.salaryplanner.common.view.spinner

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.AutoCompleteTextView
import app.resources8.R
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

/**
 * A salary planner question's answer picker: a drop-down field the user picks from (no typing),
 * showing an error under it until an answer is picked.
 */
class SCSalaryPlannerSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextInputLayout(context, attrs) {

    val spinnerInput: AutoCompleteTextView = MaterialAutoCompleteTextView(context).apply {
        inputType = InputType.TYPE_NULL
        setOnClickListener { showDropDown() }
    }

    init {
        addView(spinnerInput)
    }

    fun showError() {
        error = context.getString(R.string.salary_planner_answer_required)
    }

    fun clearError() {
        error = null
        isErrorEnabled = false
    }
}
