/*
 * Shows a single email field with a next button, inflated into this LinearLayout when it is
 * constructed. Construction attaches the injected email validator to the field, focuses the
 * component and opens the soft keyboard. The host registers one callback through
 * setOnContinueButtonClick, and it receives the current email text from either the button or the
 * keyboard's Done action. While a request runs, setComponentState locks the field and button and
 * swaps the button into its loader state.
 */
package com.stepstone.feature.login.presentation.loginflow.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import com.stepstone.base.core.common.os.SCSoftKeyboardUtil
import com.stepstone.base.core.ui.utils.extensions.onClick as clicks
import com.stepstone.base.presentation.validation.EmailValidator
import databinding.ComponentCheckStatusBinding
import injection.ScopedInjector

@Suppress("MemberVisibilityCanBePrivate")
class SCCheckStatusComponent
@JvmOverloads
constructor(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    private val keyboardUtil: SCSoftKeyboardUtil = ScopedInjector.getInstance(SCSoftKeyboardUtil::class.java)
    private val emailValidator: EmailValidator = ScopedInjector.getInstance(EmailValidator::class.java)
    // Declared above the init block, so the layout is already inflated and attached when setup
    // runs, because Kotlin runs property initializers and init blocks in source order.
    private val binding: ComponentCheckStatusBinding =
        ComponentCheckStatusBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setup()
    }

    private fun focusEditText() {
        with(binding.emailInputLayout) {
            editText?.let {
                // Focus is requested on the component itself, not on the edit text, and the
                // keyboard is opened only when the layout actually holds an edit text.
                this@SCCheckStatusComponent.requestFocus()
                keyboardUtil.showKeyboard(it)
            }
        }
    }

    private fun setup() {
        binding.emailInputLayout.setValidator(emailValidator)
        focusEditText()
    }

    private fun setFormEnabled(isEnabled: Boolean) {
        with(binding) {
            emailInputLayout.isEnabled = isEnabled
            nextButton.isEnabled = isEnabled
            // Disabling the form shows the button's loader, and enabling it hides the loader
            // again, so the loader tracks the enabled flag.
            if (isEnabled) nextButton.hideLoader() else nextButton.showLoader()
        }
    }

    fun setEmailInputValue(email: String) {
        with(binding.emailInput) {
            setText(email)
            this.setSelection(email.length)
        }
    }

    fun setOnContinueButtonClick(action: (email: String) -> Unit) {
        with(binding.nextButton) {
            clicks { action.invoke(binding.emailInput.text.toString()) }
        }

        with(binding.emailInput) {
            // The Done key sends the same text as the button, so both paths give the callback the
            // same email string.
            setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE ->
                        action.invoke(binding.emailInput.text.toString())
                }
                // Returning false leaves the editor action unconsumed, so the default IME handling
                // still runs after the callback.
                return@setOnEditorActionListener false
            }
        }
    }

    fun hideKeyboard() {
        keyboardUtil.hideKeyboard(this)
    }

    fun clearErrors() {
        binding.emailInputLayout.resetValidation()
    }

    fun setComponentState(enabled: Boolean) = setFormEnabled(enabled)
}
