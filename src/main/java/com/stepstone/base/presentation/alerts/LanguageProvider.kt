/*
 * Returns the language code that SCLocaleUtil picks for the country, passing it the value stored
 * in preferences as the notification id.
 */
package com.stepstone.base.presentation.alerts

import app.repository.PreferencesStore
import com.stepstone.base.util.SCLocaleUtil
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class LanguageProvider(private val preferencesRepository: PreferencesStore, private val localeUtil: SCLocaleUtil) {
    fun getCurrentLanguageCode(): String = localeUtil.getCurrentLanguageForCountry(preferencesRepository.getNotificationId()).code
}
