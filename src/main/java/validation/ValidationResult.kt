package validation

import androidx.annotation.StringRes

/**
 * Outcome of a [Validator]: valid, or an error with the message to show under the input.
 */
sealed class ValidationResult {
    object Valid : ValidationResult()

    data class Error(@StringRes val messageRes: Int) : ValidationResult()
}
