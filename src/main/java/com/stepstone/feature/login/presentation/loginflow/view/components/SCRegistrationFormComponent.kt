/*
 * Registration form with email, first-name and last-name fields, a legal text and a confirm loader
 * button. Construction first focuses the first empty field, then attaches the email validator and
 * one shared name validator to both name layouts. The host fills fields through setFieldValue,
 * which also reapplies the email end-icon rule, wires URL taps in the legal text through
 * setLegalText, and reads all three texts in the setOnConfirmClick callback. setComponentState
 * enables or disables every field together with the button, and switches the button between the
 * confirm label and a loader with the creating label.
 */
package com.stepstone.feature.login.presentation.loginflow.view.components

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputLayout
import com.stepstone.base.common.component.loaderbutton.SCLoaderButton
import com.stepstone.base.core.common.os.SCSoftKeyboardUtil
import com.stepstone.base.core.ui.utils.edit.autovalidator.SelfValidatingTextInputLayout
import com.stepstone.base.core.ui.utils.extensions.onClick as clicks
import com.stepstone.base.presentation.validation.EmailValidator
import com.stepstone.base.presentation.validation.NameValidator
import com.stepstone.base.util.text.SCClickableLegalTextProvider
import com.stepstone.feature.login.R
import databinding.ComponentRegistrationFormBinding
import injection.ScopedInjector
import app.repository.PreferencesStore

@Suppress("unused")
class SCRegistrationFormComponent
@JvmOverloads
constructor(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    private val keyboardUtil: SCSoftKeyboardUtil = ScopedInjector.getInstance(SCSoftKeyboardUtil::class.java)
    private val legalTextProvider: SCClickableLegalTextProvider =
        ScopedInjector.getInstance(SCClickableLegalTextProvider::class.java)

    private val emailValidator: EmailValidator = ScopedInjector.getInstance(EmailValidator::class.java)
    private val nameValidator: NameValidator = ScopedInjector.getInstance(NameValidator::class.java)
    // Its getNotificationId value decides which legal label resource setLegalText uses.
    private val languageProvider: PreferencesStore = ScopedInjector.getInstance(PreferencesStore::class.java)

    private val binding: ComponentRegistrationFormBinding =
        ComponentRegistrationFormBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setupValidators()
    }

    private fun resetEmailEndIcon() {
        // Acts only when the email layout is disabled and still shows an end icon. Because
        // setFieldValue calls it whatever layout was changed, setting any field clears the icon of
        // a disabled email field.
        binding.emailInputLayout
            .takeIf { !it.isEnabled && it.endIconMode != TextInputLayout.END_ICON_NONE }
            ?.apply {
                endIconMode = TextInputLayout.END_ICON_NONE
                setEndIconVisible(false)
            }
    }

    private fun setupValidators() {
        // Runs before the validators are attached, so focusing reacts only to empty text, not to
        // validation results.
        focusFirstInvalidField()
        binding.emailInputLayout.setValidator(emailValidator)
        binding.firstNameInputLayout.setValidator(nameValidator)
        binding.lastNameInputLayout.setValidator(nameValidator)
    }

    fun focusFirstInvalidField() {
        binding.run {
            listOf(emailInputLayout, firstNameInputLayout, lastNameInputLayout)
                .firstOrNull { it.editText?.text.isNullOrEmpty() }?.apply {
                    editText?.requestFocus()
                    keyboardUtil.showKeyboard(this)
                }
        }
    }

    fun setFieldValue(inputLayout: TextInputLayout, value: String?, isEnabled: Boolean) {
        // Skips setText when the text is unchanged, so the cursor and any text watchers are left
        // alone. A null value against an empty field still counts as a change, and setText(null)
        // leaves the field empty.
        if (isValueChanged(value, inputLayout)) {
            inputLayout.editText?.setText(value)
        }
        // The enabled state is applied whether or not the text changed.
        inputLayout.isEnabled = isEnabled
        resetEmailEndIcon()
    }

    fun clearErrors() {
        binding.run {
            emailInputLayout.resetValidation()
            firstNameInputLayout.resetValidation()
            lastNameInputLayout.resetValidation()
        }
    }

    fun setComponentState(isEnabled: Boolean) {
        binding.run {
            // Enables the email layout as well, even if setFieldValue had disabled it, although an
            // end icon that was already removed is not restored.
            emailInputLayout.isEnabled = isEnabled
            firstNameInputLayout.isEnabled = isEnabled
            lastNameInputLayout.isEnabled = isEnabled
            confirmButton.isEnabled = isEnabled

            if (isEnabled) {
                confirmButton.hideLoader()
                confirmButton.setText(R.string.generic_confirm)
            } else {
                confirmButton.showLoader()
                // The button label follows the state: the creating text while the loader shows,
                // the generic confirm text otherwise.
                confirmButton.setText(R.string.registration_submit_creating_button)
            }
        }
    }

    fun getFirstNameInputLayout(): SelfValidatingTextInputLayout {
        return binding.firstNameInputLayout
    }

    fun getLastNameInputLayout(): SelfValidatingTextInputLayout {
        return binding.lastNameInputLayout
    }

    fun getEmailInputLayout(): SelfValidatingTextInputLayout {
        return binding.emailInputLayout
    }

    fun getConfirmButton(): SCLoaderButton {
        return binding.confirmButton
    }

    fun setLegalText(onClickAction: (url: String) -> Unit) {
        // A "de" value selects the updated legal label and any other value selects the generic
        // one. The URL callback is passed on to the provider's clickable text.
        setLegalText(
            legalTextProvider.createClickableLegalText(
                when (languageProvider.getNotificationId()) {
                    "de" -> R.string.generic_legal_label_updated
                    else -> R.string.generic_legal_label
                },
                onClickAction
            )
        )
    }

    fun setOnConfirmClick(action: (email: String, firstName: String, lastName: String) -> Unit) {
        with(binding.confirmButton) {
            clicks {
                action.invoke(
                    binding.emailInput.text.toString(),
                    binding.firstNameInput.text.toString(),
                    binding.lastNameInput.text.toString()
                )
            }
        }
    }

    private fun setLegalText(spannableString: SpannableString) {
        // The link movement method is what lets the clickable spans in the legal text receive
        // taps.
        binding.legalText.movementMethod = LinkMovementMethod.getInstance()
        binding.legalText.text = spannableString
    }

    private fun isValueChanged(value: String?, inputLayout: TextInputLayout): Boolean {
        return value != inputLayout.editText?.text.toString()
    }

    fun hideKeyboard() {
        keyboardUtil.hideKeyboard(this)
    }
}
