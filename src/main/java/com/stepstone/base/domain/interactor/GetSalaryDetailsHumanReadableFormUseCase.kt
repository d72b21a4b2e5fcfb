/*
 * Builds a single display string for a salary range by filling a string resource pattern with the
 * rounded minimum and maximum, the formatted currency, a localized period label and a prediction
 * subheader.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.core.common.data.SCResourcesRepository
import com.stepstone.base.util.LocaleNumberFormatter
import app.drawable2.ResourceIds
import app.drawable2.SalaryAmountFormatter
import app.models.SalaryDetails
import app.models.SalaryPeriod
import toothpick.InjectConstructor
import scope.ActivityScope
import java.util.Locale
import javax.inject.Singleton
import kotlin.math.roundToInt

/**
 * Get human redable form of [SalaryDetails]
 */
@Singleton
@InjectConstructor
@ActivityScope
class GetSalaryDetailsHumanReadableFormUseCase(
     private val resources : SCResourcesRepository
) {

    /**
     * The when must cover every SalaryPeriod value, so adding a new period will not compile until
     * a label is chosen for it here.
     */
    private fun getPeriodLabel(period: SalaryPeriod): String = resources.getString(when (period) {
            SalaryPeriod.HOURLY -> ResourceIds.general_hour
            SalaryPeriod.DAILY -> ResourceIds.general_day
            SalaryPeriod.WEEKLY -> ResourceIds.general_week
            SalaryPeriod.MONTHLY -> ResourceIds.general_month
            SalaryPeriod.YEARLY -> ResourceIds.general_year
    })

    /**
     * A null model gives null. The pattern must take its five arguments in this order: min, max,
     * currency, period label, subheader.
     */
    fun formatSalaryDetails(salaryDetailsModel : SalaryDetails?): String? =
            salaryDetailsModel?.let {
                String.format(resources.getString(ResourceIds.job_header_salary_details_pattern),
                        formatCount(it.min),
                        formatCount(it.max),
                        SalaryAmountFormatter.formatCurrency(it.currency),
                        getPeriodLabel(it.period),
                        resources.getString(ResourceIds.listing_salary_section_subheader_prediction)
                )
            }

    /**
     * The amount is rounded to a whole number and then grouped for the device's current default
     * locale, read again on each call. roundToInt sends halves upward (2.5 becomes 3, -2.5 becomes
     * -2), clamps values beyond the Int range, and throws for NaN.
     */
    private fun formatCount(count: Double): String =
            LocaleNumberFormatter.formatDecimal(Locale.getDefault(), count.roundToInt())
}
