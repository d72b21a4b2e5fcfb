/*
 * Turns search criteria into one comma-separated label made of the job title, the location with an
 * optional radius, then each extra criterion.
 */
package com.stepstone.base.util

import res.PluralIds
import app.drawable2.ResourceIds
import app.models.SearchCriteriaModel
import com.stepstone.base.core.common.data.SCResourcesRepository
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class SearchCriteriaLabelFormatter(
    private val resources: SCResourcesRepository
) {

    private fun MutableList<Any>.addNonEmpty(collection: Collection<Any>) {
        if (collection.isNotEmpty()) {
            addAll(collection)
        }
    }

    /**
     * A blank title is replaced by the all-jobs text.
     */
    private fun MutableList<Any>.addJobTitle(text: String) {
        add(
            if (text.isBlank()) {
                resources.getString(ResourceIds.search_all_jobs)
            } else text
        )
    }

    /**
     * A blank location shows the all-locations text. A nonzero radius appends the radius pattern
     * filled with the radius and its plural unit, so Berlin with 20 gives Berlin followed by the
     * pattern for 20 units.
     */
    private fun MutableList<Any>.addLocation(value: String, radius: Int) {
        add(when {
            value.isBlank() -> resources.getString(ResourceIds.search_all_locations)
            radius != 0 -> {
                value + String.format(
                        " " + resources.getString(ResourceIds.alert_dialog_radius_pattern),
                        radius,
                        resources.getPlural(PluralIds.distance_unit, radius))
            }
            else -> value
        })
    }

    fun format(searchCriteria: SearchCriteriaModel): String {
        val formatted = mutableListOf<Any>()
        formatted.addJobTitle(searchCriteria.what.description)
        formatted.addLocation(searchCriteria.where, searchCriteria.radius)
        // Extra criteria appear in the label through their toString.
        formatted.addNonEmpty(searchCriteria.criteria)
        return formatted.joinToString(", ")
    }
}
