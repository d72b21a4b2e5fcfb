/*
 * Supplies the locale for offer-search requests: the locale is the stored region and the country
 * is the stored notification id, both read from preferences on each call.
 */
package com.stepstone.base.network.request.component.locale

import localecomponent.LocaleRequestComponent
import app.repository.PreferencesStore
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Locale request component that provides locale for searching offers
 */
@Singleton
class SCCurrentSearchLocaleRequestComponent @Inject constructor(
    private val preferencesRepository: PreferencesStore
) : LocaleRequestComponent {

    override fun getLocale() = preferencesRepository.getRegion()

    override fun getCountry() = preferencesRepository.getNotificationId()
}
