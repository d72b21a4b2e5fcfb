/*
 * Extensions that bind an SCSalaryPlannerInputSpinner's autocomplete field to a MutableLiveData
 * selection and to a validation state. setItems installs the adapter and a focus listener.
 * bindSelectedItem first copies the current selection into the text field, then installs a click
 * listener that writes each picked item back into the LiveData. Both listeners are installed only
 * while none is set, so the LiveData and flag captured by the first call stay in effect for every
 * later call.
 */
package app.salary.spinner

import android.graphics.drawable.Drawable
import android.widget.ArrayAdapter
import androidx.lifecycle.MutableLiveData
import app.salary.adapter.SpinnerItemAdapter
import app.salary.item.PlaceholderItem
import app.salary.item.SpinnerItem
import app.state.ViewState
import com.stepstone.base.core.ui.utils.extensions.hideKeyboard
import com.stepstone.feature.salaryplanner.common.view.input.SCSalaryPlannerAutoCompleteTextView
import com.stepstone.feature.salaryplanner.common.view.input.SCSalaryPlannerInputSpinner

/**
 * Only Idle and Invalid change the error display. Any other state leaves it as it is.
 */
internal fun SCSalaryPlannerInputSpinner.applyValidationState(validationState: MutableLiveData<ViewState>) {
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

internal fun <T : SpinnerItem> SCSalaryPlannerInputSpinner.bindSelectedItem(
    selectedItem: MutableLiveData<T>,
    shouldResetInput: Boolean
) {
    updateSelectedInput(selectedItem, shouldResetInput)
    setItemClickListener(selectedItem, shouldResetInput)
}

internal fun SCSalaryPlannerInputSpinner.setItems(
    items: List<SpinnerItem>?,
    placeholderIconId: Drawable?
) {
    // A null list leaves the current adapter and listeners untouched.
    items?.let {
        val adapter: ArrayAdapter<SpinnerItem> =
            if (placeholderIconId == null) {
                SpinnerItemAdapter(context, items)
            } else {
                // With a placeholder icon, a PlaceholderItem is appended after the real items, so
                // three items give an adapter of four.
                val itemsWithNull = items.toMutableList()
                itemsWithNull.add(
                    PlaceholderItem(
                        drawable = placeholderIconId
                    )
                )
                SpinnerItemAdapter(context, itemsWithNull.toList(), placeholderIconId)
            }

        spinnerInput.setAdapter(adapter)

        setFocusChangeListener(spinnerInput)
        adapter.notifyDataSetChanged()
    }
}

private fun <T : SpinnerItem> SCSalaryPlannerInputSpinner.setItemClickListener(
    selectedItem: MutableLiveData<T>,
    shouldResetInput: Boolean
) {
    spinnerInput.apply {
        if (onItemClickListener == null) {
            setOnItemClickListener { adapterView, _, index, _ ->
                @Suppress("UNCHECKED_CAST")
                (adapterView.getItemAtPosition(index) as T).also { item ->
                    selectedItem.setValue(item)
                    // Reset mode empties the field after each pick; otherwise the picked item's
                    // name stays visible.
                    if (shouldResetInput) {
                        text.clear()
                    } else {
                        setText(item.name)
                    }

                    clearError()

                    hideKeyboard()
                }
            }
        }
    }
}

private fun <T : SpinnerItem> SCSalaryPlannerInputSpinner.updateSelectedInput(
    selectedItem: MutableLiveData<T>,
    shouldResetInput: Boolean
) {
    // A null value only clears the text. Otherwise the name still goes to setSelectedCurrentInput,
    // even when reset mode then clears the visible text.
    selectedItem.value.also {
        if (it == null) {
            spinnerInput.text.clear()
        } else {
            setSelectedCurrentInput(it.name)
            if (shouldResetInput) {
                spinnerInput.text.clear()
            } else {
                spinnerInput.setText(it.name)
            }
        }
    }
    // The end icon is hidden on every call, whether or not a value is set.
    spinnerInputLayout.setEndIconVisible(false)
}

private fun setFocusChangeListener(inputSpinner: SCSalaryPlannerAutoCompleteTextView) {
    inputSpinner.apply {
        if (onFocusChangeListener == null) {
            setOnFocusChangeListener { _, focused ->
                if (focused && text.isNotEmpty()) {
                    showDropDown()
                }
            }
        }
    }
}
