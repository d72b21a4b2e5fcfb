package validation

/**
 * Checks one text input of a form and tells whether it may be sent.
 */
interface Validator {
    fun validate(input: String): ValidationResult
}
