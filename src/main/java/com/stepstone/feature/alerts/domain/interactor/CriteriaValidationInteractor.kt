/*
 * Checks whether search criteria carry both a what term and a where location, returning Valid or
 * Invalid rather than throwing.
 */
package com.stepstone.feature.alerts.domain.interactor

import com.stepstone.base.core.common.extension.nullIfBlank
import javax.inject.Singleton
import app.models.SearchCriteriaModel
import utils.StringUtils

@Singleton
class CriteriaValidationInteractor {

    /**
     * Null criteria count as Valid. Otherwise a blank what, or a where that is still blank after
     * falling back from the summary, gives Invalid; for example, an empty what value makes the
     * result Invalid whatever the location.
     */
    fun validate(params: SearchCriteriaModel?): ValidationResult {
        return params?.let {
            when {
                isBlankInput(getWhat(it), getWhere(it)) -> ValidationResult.Invalid
                else -> ValidationResult.Valid
            }
        } ?: ValidationResult.Valid
    }

    private fun getWhat(criteria: SearchCriteriaModel): String = criteria.what.value.orEmpty()

    // Falls back to the criteria's where value when the formatted location is blank
    private fun getWhere(criteria: SearchCriteriaModel): String =
        criteria.getCriteriaSummary().nullIfBlank() ?: criteria.where

    private fun isBlankInput(what: String, where: String): Boolean =
        StringUtils.isBlank(what) || StringUtils.isBlank(where)

    sealed class ValidationResult {
        object Valid : ValidationResult()
        object Invalid : ValidationResult()
    }
}
