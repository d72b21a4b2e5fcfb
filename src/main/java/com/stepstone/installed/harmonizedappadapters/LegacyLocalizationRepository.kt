package com.stepstone.installed.harmonizedappadapters

import com.stepstone.base.util.SCLocaleUtil
import app.repository.DebugSettingsStore
import localization.LocalizationRepository
import java.util.Locale
import javax.inject.Inject

/**
 * The harmonised screens' locale, taken from the country the app is set to and the language the
 * user picked for it (or that country's first language).
 */
class LegacyLocalizationRepository @Inject constructor(
    private val debugSettingsStore: DebugSettingsStore,
    private val localeUtil: SCLocaleUtil
) : LocalizationRepository {

    /** e.g. "en-IE" */
    override fun getLocale(): String {
        val countryLanguage = localeUtil.getLocale(debugSettingsStore.getCurrentCountry())
        return "${countryLanguage.languageCode}-${countryLanguage.countryCode.uppercase(Locale.ROOT)}"
    }

    override fun currentLanguage(): String =
        localeUtil.getLocale(debugSettingsStore.getCurrentCountry()).languageCode
}
