/*
 * Copies a stored recent search's count, timestamp, country code and id into the app RecentSearch
 * model; keyword, location and criteria are not carried over.
 */
package com.stepstone.base.data.mapper

import app.models.RecentSearch as RecentSearchModel
import com.stepstone.base.db.model.RecentSearch
import javax.inject.Singleton

@Singleton
class SCRecentSearchMapper {

    fun toRecentSearch(recentSearch: RecentSearch) =
        RecentSearchModel(
            recentSearch.count, recentSearch.timestamp,
            recentSearch.countryCode, recentSearch.id
        )
}
