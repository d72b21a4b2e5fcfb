/*
 * Converts saved search alerts between the API object ButtonPropertiesApplier, the database entity
 * SCAlert and the domain SCAlertModel, and can also build a model from any SCAbstractSearch.
 * Keywords pass through SCAutoSuggestMapper in both directions. Frequencies travel as strings on
 * the API side: toApiFrequency produces the string and mapAlertFrequency reads it back.
 * dbAlertToApi chains dbAlertToModel into toApiAlert, while updateAlertFromApi changes an existing
 * entity in place instead of creating one.
 */
package com.stepstone.base.data.mapper

import app.models.SearchCriteriaModel
import com.stepstone.base.api.AlertApi as ButtonPropertiesApplier
import com.stepstone.base.db.model.AlertFrequency
import com.stepstone.base.db.model.SCAbstractSearch
import com.stepstone.base.db.model.SCAlert
import com.stepstone.base.db.model.SearchCriteriaMapper
import com.stepstone.base.domain.model.SCAlertModel
import mapping.toApiFrequency
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SCAlertMapper @Inject constructor(private val autoSuggestModelMapper: SCAutoSuggestMapper) {

    /**
     * Null or unknown strings become null rather than a default; for example "WEEKLY" yields null.
     */
    private fun mapAlertFrequency(alertFrequency: String?): AlertFrequency? {
        return when (alertFrequency) {
            "INSTANTLY" -> AlertFrequency.INSTANTLY
            "ONCE_A_DAY" -> AlertFrequency.ONCE_A_DAY
            "TWICE_A_DAY" -> AlertFrequency.TWICE_A_DAY
            else -> null
        }
    }

    fun toApiAlert(alertModel: SCAlertModel) =
            ButtonPropertiesApplier(
                alertModel.searchCriteriaModel,
                alertModel.frequency.toApiFrequency(),
                alertModel.isActive,
                alertModel.languageCode,
                alertModel.email,
                alertModel.source?.source,
                alertModel.signUpToNewsletter
            )


    fun toDbAlert(alertApi: ButtonPropertiesApplier): SCAlert {
        // Filters, locations and sectors merge into one set, so a null list is skipped and an
        // entry present in two lists is kept once.
        val set = mutableSetOf<SearchCriteriaMapper>()
        alertApi.filters?.let { set.addAll(it) }
        alertApi.locations?.let { set.addAll(it) }
        alertApi.sectors?.let { set.addAll(it) }

        return SCAlert(
            autoSuggestModelMapper.toSearchKeyword(alertApi.what), alertApi.where,
            alertApi.radius, alertApi.sinceDate,
            set, mapAlertFrequency(alertApi.frequency),
            alertApi.signUpToNewsletter
        )
    }

    /**
     * Only the search criteria are filled here; every other alert field is left to SCAlertModel's
     * constructor defaults.
     */
    fun searchToAlertModel(search: SCAbstractSearch) =
            SCAlertModel(
                searchCriteriaModel = SearchCriteriaModel(
                    what = autoSuggestModelMapper.toAutoSuggestModel(search.what), search.where,
                    search.radius, search.sinceDate, search.criteria
                )
            )

    /**
     * The id, frequency, newsletter flag, country and language come from the entity, but isActive,
     * email and source are not passed, so they keep the model's defaults.
     */
    fun dbAlertToModel(alert: SCAlert) =
            SCAlertModel(
                alert.alertId,
                searchCriteriaModel = SearchCriteriaModel(
                    what = autoSuggestModelMapper.toAutoSuggestModel(alert.what), alert.where,
                    alert.radius, alert.sinceDate, alert.criteria
                ),
                frequency = alert.frequency,
                signUpToNewsletter = alert.signUpToNewsletter,
                countryCode = alert.countryCode,
                languageCode = alert.languageCode
            )

    /**
     * Because the conversion goes through the domain model, isActive, email and source reach the
     * API with the model's default values.
     */
    fun dbAlertToApi(alertDbModel: SCAlert) = toApiAlert(dbAlertToModel(alertDbModel))

    /**
     * Search criteria, frequency and newsletter flag are overwritten from the API, while other
     * entity fields such as alertId, countryCode and languageCode stay as they were; the same
     * instance is returned.
     */
    fun updateAlertFromApi(alert: SCAlert, alertApi: ButtonPropertiesApplier): SCAlert {
        // This is the same merge as in toDbAlert, and assigning it replaces the entity's previous
        // criteria rather than extending them.
        val set = mutableSetOf<SearchCriteriaMapper>()
        alertApi.filters?.let { set.addAll(it) }
        alertApi.locations?.let { set.addAll(it) }
        alertApi.sectors?.let { set.addAll(it) }

        alert.what = autoSuggestModelMapper.toSearchKeyword(alertApi.what)
        alert.where = alertApi.where
        alert.radius = alertApi.radius
        alert.sinceDate = alertApi.sinceDate
        alert.criteria = set
        alert.frequency = mapAlertFrequency(alertApi.frequency)
        alert.signUpToNewsletter = alertApi.signUpToNewsletter

        return alert
    }
}
