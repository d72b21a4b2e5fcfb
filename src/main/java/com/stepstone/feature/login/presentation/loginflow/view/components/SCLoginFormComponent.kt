/*
 * Builds a login form with email and password fields and a loader button, and attaches an email
 * validator and a password validator when it is constructed. The emailEditable flag links
 * disableEmailEditing and setFormEnabled: once email editing is switched off, later enable calls
 * keep the email layout disabled. The host gets both field texts through one callback registered
 * with setOnLoginButtonClick, fired by the button or by Done on the password field. The other
 * public methods prefill fields, clear validation errors, focus empty fields and expose the email
 * layout and the button.
 */
package com.stepstone.feature.login.presentation.loginflow.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputLayout
import com.stepstone.base.common.component.loaderbutton.SCLoaderButton
import com.stepstone.base.core.common.os.SCSoftKeyboardUtil
import com.stepstone.base.core.ui.utils.extensions.onClick as clicks
import com.stepstone.base.presentation.validation.EmailValidator
import com.stepstone.base.presentation.validation.PasswordValidator
import databinding.ComponentLoginFormBinding
import injection.ScopedInjector

@Suppress("unused", "MemberVisibilityCanBePrivate")
class SCLoginFormComponent
@JvmOverloads
constructor(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    private val keyboardUtil: SCSoftKeyboardUtil = ScopedInjector.getInstance(SCSoftKeyboardUtil::class.java)
    private val emailValidator: EmailValidator = ScopedInjector.getInstance(EmailValidator::class.java)
    private val passwordValidator: PasswordValidator = ScopedInjector.getInstance(PasswordValidator::class.java)
    // Starts true and is only set to false by disableEmailEditing, and nothing here sets it back
    // to true.
    private var emailEditable = true

    private val binding: ComponentLoginFormBinding =
        ComponentLoginFormBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setValidators()
    }

    private fun setValidators() {
        binding.emailInputLayout.setValidator(emailValidator)
        binding.passwordInputLayout.setValidator(passwordValidator)
    }

    private fun setFormEnabled(isEnabled: Boolean) {
        with(binding) {
            // After disableEmailEditing, setFormEnabled(true) gives true && false, so the email
            // layout stays disabled while the rest of the form is enabled.
            emailInputLayout.isEnabled = isEnabled && emailEditable
            passwordInputLayout.isEnabled = isEnabled
            loginButton.isEnabled = isEnabled

            // The loader shows exactly while the form is disabled.
            if (isEnabled) loginButton.hideLoader() else loginButton.showLoader()
        }
    }

    fun disableEmailEditing() {
        with(binding) {
            // Disables the edit text directly and removes its end icon, so the address cannot be
            // changed or cleared from the icon.
            emailInput.isEnabled = false
            emailInputLayout.setEndIconMode(TextInputLayout.END_ICON_NONE)
            emailInputLayout.setEndIconVisible(false)
            emailEditable = false
        }
    }

    fun validateFields() {
        // Checks both layouts without stopping at the first empty one. If both are empty, the
        // password field requests focus last and keeps it, and the keyboard is requested once for
        // each empty field.
        listOf(binding.emailInputLayout, binding.passwordInputLayout)
            .forEach {
                if (it.editText?.text.isNullOrEmpty()) {
                    it.editText?.requestFocus()
                    keyboardUtil.showKeyboard(binding.root)
                }
            }
    }

    fun clearErrors() {
        binding.emailInputLayout.resetValidation()
        binding.passwordInputLayout.resetValidation()
    }

    fun setEmailInputValue(email: String) {
        with(binding.emailInput) {
            setText(email)
            this.setSelection(email.length)
        }
    }

    // A null password leaves the field untouched, and a non-null one puts the cursor after its
    // last character.
    fun setPasswordInputValue(password: String?) {
        password?.let {
            with(binding.passwordInput) {
                setText(it)
                this.setSelection(it.length)
            }
        }
    }

    fun getEmailInputLayout() = binding.emailInputLayout

    fun setOnLoginButtonClick(action: (email: String, password: String) -> Unit) {
        with(binding.loginButton) {
            clicks {
                action.invoke(
                    binding.emailInput.text.toString(),
                    binding.passwordInput.text.toString()
                )
            }
        }

        with(binding.passwordInput) {
            // Only the password field's Done action submits the form, and the email field's editor
            // actions are not handled here.
            setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE ->
                        action.invoke(
                            binding.emailInput.text.toString(),
                            binding.passwordInput.text.toString()
                        )
                }
                // Returning false leaves the action unconsumed, so default IME handling still
                // follows the callback.
                return@setOnEditorActionListener false
            }
        }
    }

    fun getLoginButton(): SCLoaderButton = binding.loginButton

    fun hideKeyboard() {
        keyboardUtil.hideKeyboard(this)
    }

    fun setComponentState(isEnabled: Boolean) = setFormEnabled(isEnabled)
}
