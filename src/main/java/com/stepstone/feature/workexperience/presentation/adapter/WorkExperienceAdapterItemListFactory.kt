package com.stepstone.feature.workexperience.presentation.adapter

import com.stepstone.base.domain.model.WorkExperienceModel

/**
 * Orders the work experience list for display: the current job first, then the others from the
 * latest start date back (stored as MM/yyyy, so compared year first).
 */
class WorkExperienceAdapterItemListFactory {

    fun createItems(models: List<WorkExperienceModel>): List<WorkExperienceModel> =
        models.sortedWith(compareByDescending<WorkExperienceModel> { it.isCurrentJob }.thenByDescending { it.startDate.substringAfter('/') + it.startDate.substringBefore('/') })
}
