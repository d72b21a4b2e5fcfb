/*
 * Binds an SCSalaryPlannerSpinner to a list of SCAnswer values for two-way data binding. The
 * picked answer is kept in the input's tag, getSelectedAnswer reads it back, and
 * setItemsAndSelection pushes the items and the bound selection into the view.
 */
package app.salary.spinner

import androidx.databinding.InverseBindingListener
import androidx.lifecycle.MutableLiveData
import app.resources8.R
import app.salary.adapter.AnswerAdapter
import app.salary.model.SCAnswer
import app.state.ViewState
import app.widget.setInputText
import com.stepstone.feature.salaryplanner.common.view.spinner.SCSalaryPlannerSpinner

internal fun SCSalaryPlannerSpinner.applyValidationState(validationState: MutableLiveData<ViewState>) {
    when (validationState.value) {
        is ViewState.Idle -> {
            clearError()
        }
        is ViewState.Invalid -> {
            showError()
        }
        else -> Unit
    }
}

internal fun SCSalaryPlannerSpinner.setListeners(attrChanged: InverseBindingListener) {
    spinnerInput.apply {
        if (onItemClickListener == null) {
            // Installed only once. A click stores the answer in the tag before notifying the
            // binding, so getSelectedAnswer already returns it when onChange runs.
            setOnItemClickListener { adapter, _, index, _ ->
                clearError()
                val answer = adapter.getItemAtPosition(index) as SCAnswer
                setTag(answer)
                attrChanged.onChange()
            }
        }
    }
}

internal fun SCSalaryPlannerSpinner.setItemsAndSelection(
    items: List<SCAnswer>?,
    selectedItem: SCAnswer?
) {
    // A null list keeps the existing adapter, but the displayed text is still updated from
    // selectedItem.
    items?.let {
        setSpinnerAdapter(items)
    }
    if (selectedItem == null) {
        spinnerInput.text.clear()
    } else {
        spinnerInput.setInputText(selectedItem.label)
    }
}

private fun SCSalaryPlannerSpinner.setSpinnerAdapter(items: List<SCAnswer>) {
    val adapter = AnswerAdapter(context, items)
    adapter.setDropDownViewResource(R.layout.sc_layout_spinner_item)
    spinnerInput.setAdapter(adapter)
}

internal fun SCSalaryPlannerSpinner.getSelectedAnswer(): SCAnswer? {
    // Returns null while the tag is null.
    return spinnerInput.tag as SCAnswer?
}
