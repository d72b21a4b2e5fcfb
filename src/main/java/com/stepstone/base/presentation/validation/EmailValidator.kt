/*
 * Accepts input that passes the isValidEmail extension. Any other input yields an Error carrying
 * the generic email validation message resource.
 */
package com.stepstone.base.presentation.validation

import validation.ValidationResult
import validation.Validator
import app.drawable2.ResourceIds
import com.stepstone.base.core.common.extension.isValidEmail
import toothpick.InjectConstructor

@InjectConstructor
class EmailValidator : Validator {
    override fun validate(input: String): ValidationResult =
            if (input.isValidEmail()) ValidationResult.Valid
            else ValidationResult.Error(ResourceIds.generic_email_validation_error)
}
