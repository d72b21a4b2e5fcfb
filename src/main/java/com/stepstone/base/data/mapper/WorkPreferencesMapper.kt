/*
 * Turns the API's two work preference lists into a WorkPreferencesModel. Each entry's id and name
 * are copied into a JobDetailsModel, and the order of entries within each list is kept.
 */
package com.stepstone.base.data.mapper

import com.stepstone.base.api.WorkPreferencesApi
import com.stepstone.base.domain.model.JobDetailsModel
import com.stepstone.base.domain.model.WorkPreferencesModel
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class WorkPreferencesMapper {

    /**
     * A null field becomes empty, so neither model field is ever null.
     */
    fun mapWorkPreferences(api: WorkPreferencesApi): WorkPreferencesModel =
        WorkPreferencesModel(
            preferences = api.preferences?.map { JobDetailsModel(it.id, it.name) }.orEmpty(),
            otherPreferences = api.otherPreferences?.map { JobDetailsModel(it.id, it.name) }.orEmpty()
        )
}
