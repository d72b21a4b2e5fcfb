package com.stepstone.base.data.mapper

import com.stepstone.base.api.WorkPreferencesApi
import com.stepstone.base.domain.model.WorkPreferencesModel
import javax.inject.Singleton
import kd.WorkPreferenceConverter
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class WorkPreferencesMapper {

    /**
     * A null field skips the converter and becomes empty, so neither model field is ever null.
     */
    fun mapWorkPreferences(api: WorkPreferencesApi): WorkPreferencesModel =
        WorkPreferencesModel(
            preferences = api.preferences?.let { WorkPreferenceConverter.convert(it) }.orEmpty(),
            otherPreferences = api.otherPreferences?.let { WorkPreferenceConverter.convert(it) }.orEmpty()
        )
}
