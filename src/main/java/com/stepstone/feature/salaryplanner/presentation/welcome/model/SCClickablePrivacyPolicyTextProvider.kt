package com.stepstone.feature.salaryplanner.presentation.welcome.model

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import app.models.CountryRegistry
import app.repository.PreferencesStore
import com.stepstone.base.util.SCLocaleUtil

/**
 * The salary planner's data-protection text with its privacy-policy words made clickable; a click
 * hands over the privacy policy page of the user's country and language.
 */
class SCClickablePrivacyPolicyTextProvider(
    private val preferencesStore: PreferencesStore,
    private val localeUtil: SCLocaleUtil,
    private val countryRegistry: CountryRegistry
) {

    /** Null when the country or its language has no static pages. */
    fun getPrivacyPolicyUrl(): String? {
        val countryCode = preferencesStore.getCountry()
        val languageCode = localeUtil.getLocale(countryCode).languageCode
        return countryRegistry.getCountry(countryCode)?.getContainer(languageCode)?.privacyPolicy
    }

    /** Text stays plain when [linkText] is not in it or no privacy policy page is known. */
    fun createClickableText(text: String, linkText: String, onClick: (url: String) -> Unit): SpannableString {
        val spannable = SpannableString(text)
        val url = getPrivacyPolicyUrl() ?: return spannable
        val start = text.indexOf(linkText)
        if (start >= 0) {
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onClick(url)
            }, start, start + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }
}
