package com.stepstone.base.screen.search.component

import android.app.Activity
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.repository.PreferencesStore
import resources.R
import toothpick.InjectConstructor

/**
 * The dialog shown when something (a job ad) belongs to another country than the app's: switching
 * to that country stores it and reloads the screen under it.
 */
@InjectConstructor
class SCShowChangeCountryDialogFactory(private val preferencesRepository: PreferencesStore) {

    fun create(activity: Activity, country: String, @StringRes titleResId: Int): AlertDialog =
        AlertDialog.Builder(activity)
            .setTitle(titleResId)
            .setMessage(activity.getString(R.string.sc_change_country_dialog_message, country))
            .setPositiveButton(R.string.sc_change_country_dialog_change) { _, _ ->
                preferencesRepository.setCountry(country)
                activity.recreate()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
}
