package com.stepstone.base.presentation.personalization

import androidx.annotation.StringRes
import com.stepstone.base.util.SCUserProvider
import com.stepstone.base.core.common.data.SCResourcesRepository
import toothpick.InjectConstructor

/**
 * Gives a text addressed to the user by name when the user's name is known, else its generic form.
 */
@InjectConstructor
class SCPersonalizedTextProvider(
    private val userProvider: SCUserProvider,
    private val resourcesRepository: SCResourcesRepository
) {

    /** [personalizedResId] takes the user's name as its only format argument. */
    class PersonalizedText(
        @StringRes val personalizedResId: Int,
        @StringRes val genericResId: Int
    )

    fun getText(text: PersonalizedText): String {
        val userName = userProvider.userIdentifier.orEmpty()
        return if (userName.isBlank()) {
            resourcesRepository.getString(text.genericResId)
        } else {
            resourcesRepository.getString(text.personalizedResId, userName)
        }
    }
}
