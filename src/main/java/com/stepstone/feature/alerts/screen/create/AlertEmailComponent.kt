package com.stepstone.feature.alerts.screen.create

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import resources.R
import validation.ValidationResult
import validation.Validator

/**
 * The e-mail field of the alert form, with the legal text under it. A validator, once set, marks
 * the field with its error message while the text is not valid.
 */
class AlertEmailComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val editText = EditText(context).apply {
        hint = context.getString(R.string.jobalert_email_hint)
        inputType = android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    }

    private val legalText = TextView(context).apply { movementMethod = LinkMovementMethod.getInstance() }

    private var validator: Validator? = null

    init {
        orientation = VERTICAL
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(legalText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        editText.doAfterTextChanged { validate() }
    }

    fun setLegalText(text: CharSequence) {
        legalText.text = text
    }

    fun setEditTextValidator(validator: Validator) {
        this.validator = validator
        validate()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        editText.isEnabled = enabled
    }

    private fun validate() {
        val text = editText.text.toString()
        // An empty field is not marked: the submit button stays off until the address is valid.
        val result = validator?.takeIf { text.isNotEmpty() }?.validate(text)
        editText.error = (result as? ValidationResult.Error)?.let { context.getString(it.messageRes) }
    }
}
