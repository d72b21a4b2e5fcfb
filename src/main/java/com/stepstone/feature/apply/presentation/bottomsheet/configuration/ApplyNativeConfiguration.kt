/*
 * Exposes the apply flow's feature switches as boolean checks. Each check asks the feature
 * resolver on every call rather than caching the answer.
 */
package com.stepstone.feature.apply.presentation.bottomsheet.configuration

import app.contracts.FeatureResolver
import app.features.FeatureFlag
import toothpick.InjectConstructor

@InjectConstructor
class ApplyNativeConfiguration(private val featureResolver: FeatureResolver) {

    /**
     * True when either CV-management flag is enabled, and the profile flag is queried only when
     * the file-manager flag is off.
     */
    fun shouldManageCv() =
        featureResolver.isEnabled(FeatureFlag.SHOULD_MANAGE_CV_VIA_FILE_MANAGER) ||
                featureResolver.isEnabled(FeatureFlag.SHOULD_MANAGE_CV_VIA_PROFILE)

    fun isOptionalCoverLetter() = featureResolver.isEnabled(FeatureFlag.OPTIONAL_COVER_LETTER)

    fun isPersonalInfoEditable() = featureResolver.isEnabled(FeatureFlag.PERSONAL_INFO_EDITABLE)

    fun hasCoverLetter() = featureResolver.isEnabled(FeatureFlag.COVER_LETTER)

    fun shouldManageOtherDocsViaFileManager() =
        featureResolver.isEnabled(FeatureFlag.SHOULD_MANAGE_OTHER_DOCS_VIA_FILE_MANAGER)

    fun shouldShowRegistrationQuestionnaire() =
        featureResolver.isEnabled(FeatureFlag.SHOW_REGISTRATION_QUESTIONNAIRE)
}
