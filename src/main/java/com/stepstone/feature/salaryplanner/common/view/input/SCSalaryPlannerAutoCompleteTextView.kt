package com.stepstone.feature.salaryplanner.common.view.input

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.MaterialAutoCompleteTextView

/** A salary planner answer field the user types into and picks a suggestion from; suggestions show from the first letter. */
class SCSalaryPlannerAutoCompleteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialAutoCompleteTextView(context, attrs) {

    init {
        threshold = 1
    }
}
