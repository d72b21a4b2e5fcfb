package com.stepstone.base.network.request.component.locale

import com.stepstone.base.util.SCLocaleUtil
import localecomponent.LocaleRequestComponent
import app.repository.PreferencesStore
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Locale request component that provides locale for interacting with endpoints responsible for content displayed to the user
 */
@Singleton
class SCCurrentUiLocaleRequestComponent @Inject constructor(
    private val preferencesRepository: PreferencesStore,
    private val localeUtil: SCLocaleUtil
) : LocaleRequestComponent {

    /**
     * The language is derived from getCountry(), so locale and country always come from the same
     * stored preference.
     */
    override fun getLocale(): String {
        return localeUtil.getCurrentLanguageForCountry(getCountry()).code
    }

    override fun getCountry(): String = preferencesRepository.getNotificationId()
}
