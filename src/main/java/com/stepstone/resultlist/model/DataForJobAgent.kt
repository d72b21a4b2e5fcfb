package com.stepstone.resultlist.model

import androidx.annotation.Keep

/** The payload of a create-job-agent message of the web result list. */
@Keep
internal data class DataForJobAgent(
    val categorizationForJobAgent: Categorization,
    val selectedFilters: Map<String, List<String>>? = null
) {

    @Keep
    data class Categorization(
        val what: String? = null,
        val where: String? = null,
        val radius: Double? = null
    )
}
