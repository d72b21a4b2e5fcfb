/*
 * Checks only that the password is not blank. Neither length nor content is checked, so "a" is
 * Valid.
 */
package com.stepstone.base.presentation.validation

import validation.ValidationResult
import validation.Validator
import app.drawable2.ResourceIds
import toothpick.InjectConstructor

@InjectConstructor
class PasswordValidator : Validator {
    override fun validate(input: String): ValidationResult =
            if (input.isBlank()) ValidationResult.Error(ResourceIds.generic_required_field)
            else ValidationResult.Valid
}
