/*
 * Converts API salary details into the app SalaryDetails, or null unless every part is present.
 * mapSalaryDetails checks the five fields and widens min and max to Double. It then hands the
 * period and the type to the two enum translators, which map each API constant to the app constant
 * of the same name.
 */
package com.stepstone.base.data.mapper

import com.stepstone.base.api.SalaryDetailsApi
import com.stepstone.base.api.SalaryPeriodApi
import com.stepstone.base.api.SalaryTypeApi
import javax.inject.Singleton
import app.models.SalaryDetails
import app.models.SalaryPeriod
import app.models.SalaryType

@Singleton
class SalaryDetailsMapper {
    fun mapSalaryDetails(salaryDetailsApi: SalaryDetailsApi?): SalaryDetails? {
        if (salaryDetailsApi == null) return null

        val min = salaryDetailsApi.min
        val max = salaryDetailsApi.max
        val currency = salaryDetailsApi.currency
        val period = salaryDetailsApi.period
        val type = salaryDetailsApi.type
        // The values are copied into locals so the null checks smart-cast them. If any one of the
        // five is null, for example min and max without a currency, the result is null rather than
        // a partial object.
        return if (min != null && max != null && currency != null && period != null && type != null) {
            SalaryDetails(
                min = min.toDouble(),
                max = max.toDouble(),
                currency = currency,
                period = mapSalaryPeriod(period),
                type = mapSalaryType(type)
            )
        } else null
    }

    /**
     * These when expressions have no else branch, so adding a constant to SalaryPeriodApi or
     * SalaryTypeApi stops compilation until it is mapped here.
     */
    fun mapSalaryPeriod(salaryPeriodApi: SalaryPeriodApi): SalaryPeriod = when (salaryPeriodApi) {
        SalaryPeriodApi.HOURLY -> SalaryPeriod.HOURLY
        SalaryPeriodApi.DAILY -> SalaryPeriod.DAILY
        SalaryPeriodApi.WEEKLY -> SalaryPeriod.WEEKLY
        SalaryPeriodApi.MONTHLY -> SalaryPeriod.MONTHLY
        SalaryPeriodApi.YEARLY -> SalaryPeriod.YEARLY
    }

    fun mapSalaryType(salaryTypeApi: SalaryTypeApi): SalaryType = when (salaryTypeApi) {
        SalaryTypeApi.EXACT -> SalaryType.EXACT
        SalaryTypeApi.PREDICTED -> SalaryType.PREDICTED
    }
}
