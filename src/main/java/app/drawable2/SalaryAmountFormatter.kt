package app.drawable2

import java.util.Currency

/**
 * Formats the parts of a salary range for display.
 */
object SalaryAmountFormatter {

    /**
     * The currency's symbol in the default locale ("€" for "EUR"); a code that is no ISO 4217
     * currency is shown as it is.
     */
    @JvmStatic
    fun formatCurrency(currencyCode: String): String =
        runCatching { Currency.getInstance(currencyCode).symbol }.getOrDefault(currencyCode)
}
