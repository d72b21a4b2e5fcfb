/*
 * Serializable salary range from min to max, with currency, pay period and type.
 */
package app.models

import java.io.Serializable

data class SalaryDetails(
        val min: Double,
        val max: Double,
        val currency: String,
        val period: SalaryPeriod,
        val type: SalaryType
) : Serializable {

    /**
     * Printed under the SalaryDetailsModel label.
     */
    override fun toString(): String =
            "SalaryDetailsModel(min=$min, max=$max, currency=$currency, period=$period, type=$type)"
}
