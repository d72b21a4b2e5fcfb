package com.stepstone.base.core.autocomplete.domain.interactor

import android.app.Application
import app.models.AutoSuggestModel
import resources.R
import toothpick.InjectConstructor

/** The popular cities of the app's country, offered for the "where" fields before anything is typed. */
@InjectConstructor
class SCFetchPopularCitiesUseCase(private val application: Application) {

    fun executeBlocking(): List<AutoSuggestModel> =
        application.resources.getStringArray(R.array.sc_popular_cities).map { AutoSuggestModel(it) }
}
