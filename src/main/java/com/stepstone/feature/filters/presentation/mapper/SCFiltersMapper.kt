package com.stepstone.feature.filters.presentation.mapper

import com.stepstone.base.api.ApiFilter
import com.stepstone.base.db.model.AlertSearchParams
import com.stepstone.base.db.model.CriteriaTags
import com.stepstone.base.db.model.FilterValue
import toothpick.InjectConstructor

/**
 * Maps a filter downloaded from the server to the section stored on the device: each value is sent
 * under the filter's name as its key.
 */
@InjectConstructor
class SCFiltersMapper {

    fun map(apiFilter: ApiFilter, position: Int, languageCode: String, countryCode: String): AlertSearchParams =
        AlertSearchParams(
            apiFilter.name,
            position,
            languageCode,
            countryCode,
            apiFilter.values.map { option ->
                FilterValue().apply {
                    name = option.value
                    filterValue = option.value
                    criteriaTags = CriteriaTags(apiFilter.name)
                }
            }
        )
}
