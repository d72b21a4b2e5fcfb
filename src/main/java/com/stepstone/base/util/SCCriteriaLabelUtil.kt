package com.stepstone.base.util

import app.drawable2.ResourceIds
import app.models.AutoSuggestModel
import app.models.SearchCriteriaModel
import com.stepstone.base.core.common.data.SCResourcesRepository
import res.PluralIds
import resources.R
import toothpick.InjectConstructor
import javax.inject.Singleton

/**
 * Labels of the what and where parts of a search, as the result list header and toolbar show them.
 */
@Singleton
@InjectConstructor
class SCCriteriaLabelUtil(
    private val resources: SCResourcesRepository
) {

    /**
     * The job title, or the "all jobs" label when it is blank.
     */
    fun getWhatLabel(searchCriteria: SearchCriteriaModel): String = whatLabel(searchCriteria.what)

    /**
     * The job title followed by the number of jobs found; without a count only the title.
     */
    fun getWhatLabel(what: AutoSuggestModel, jobsCount: Number?): String =
        if (jobsCount == null) {
            whatLabel(what)
        } else {
            resources.getString(R.string.result_list_what_with_count, whatLabel(what), jobsCount.toLong())
        }

    /**
     * The location with its radius, or the "all locations" label when it is blank.
     */
    fun getWhereLabel(searchCriteria: SearchCriteriaModel): String {
        val where = searchCriteria.where
        val radius = searchCriteria.radius
        return when {
            where.isBlank() -> resources.getString(ResourceIds.search_all_locations)
            radius > 0 -> where + String.format(
                " " + resources.getString(ResourceIds.alert_dialog_radius_pattern),
                radius,
                resources.getPlural(PluralIds.distance_unit, radius)
            )
            else -> where
        }
    }

    private fun whatLabel(what: AutoSuggestModel): String =
        what.description.ifBlank { resources.getString(ResourceIds.search_all_jobs) }
}
