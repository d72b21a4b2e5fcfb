package com.stepstone.base.core.ui.utils.edit.autovalidator

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.textfield.TextInputLayout
import validation.ValidationResult
import validation.Validator

/**
 * A text input that checks its own text with the validator it is given: the check runs when the
 * field loses focus and, while an error shows, on every change, so the error goes as soon as the
 * text is fixed.
 */
class SelfValidatingTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextInputLayout(context, attrs) {

    private var validator: Validator? = null

    fun setValidator(validator: Validator) {
        this.validator = validator
        editText?.let { input ->
            input.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) validate() }
            input.doAfterTextChanged { if (isErrorEnabled) validate() }
        }
    }

    /** Shows the validator's message under the field; true when the text passes (or no validator is set). */
    fun validate(): Boolean {
        val result = validator?.validate(editText?.text?.toString().orEmpty()) ?: ValidationResult.Valid
        return when (result) {
            ValidationResult.Valid -> {
                error = null
                isErrorEnabled = false
                true
            }
            is ValidationResult.Error -> {
                error = context.getString(result.messageRes)
                false
            }
        }
    }

    /** Checks the text again, as when the form is sent: an error shows its message, a fixed field loses it. */
    fun resetValidation() {
        validate()
    }
}
