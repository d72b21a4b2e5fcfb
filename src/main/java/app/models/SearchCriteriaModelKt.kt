/*
 * Extension helpers that turn the model's location or sector criteria into one string. By default
 * they join criterion names with commas, and callers can override the separator and each item's
 * text.
 */
package app.models

import com.stepstone.base.db.model.SearchCriteriaMapper

fun SearchCriteriaModel.joinLocations(
        defaultSeparator: String = ",",
        defaultTransform: ((SearchCriteriaMapper) -> CharSequence) = { it.criterion.name }
): String = locationCriteria.joinToString(defaultSeparator, transform = defaultTransform)

fun SearchCriteriaModel.joinSectors(
        defaultSeparator: String = ",",
        defaultTransform: ((SearchCriteriaMapper) -> CharSequence) = { it.criterion.name }
): String = sectorCriteria.joinToString(defaultSeparator, transform = defaultTransform)
