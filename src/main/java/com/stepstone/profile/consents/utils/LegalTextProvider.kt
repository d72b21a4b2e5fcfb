/*
 * Builds the consent popup's legal text from string resources. There is one plain description
 * section in secondary colour, followed by title and headline sections in the coloured style.
 */
package com.stepstone.profile.consents.utils

import android.content.Context
import consentresources.R
import javax.inject.Inject

class LegalTextProvider @Inject constructor(
    private val context: Context
) {

    fun buildPopupText(): LegalText {
        return LegalTextFactory.build(
            descriptionSection = LegalTextFactory.Section(
                text = context.getString(R.string.google_consent_popup_text_2),
                textStyle = TextStyle.Plain(
                    color = TextColor.SECONDARY
                ).apply {
                    // Only the description style gets this line setting; the two additional
                    // sections keep whatever TextStyle.Colored provides.
                    maxLines = Int.MAX_VALUE
                }
            ),
            additionalSections = listOf(
                LegalTextFactory.Section(
                    text = context.getString(R.string.google_consent_popup_text_title),
                    textStyle = TextStyle.Colored(color = TextColor.SECONDARY)
                ),
                LegalTextFactory.Section(
                    text = context.getString(R.string.google_consent_popup_text_headline),
                    textStyle = TextStyle.Colored(color = TextColor.SECONDARY)
                )
            )
        )
    }
}
