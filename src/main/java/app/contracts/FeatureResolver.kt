package app.contracts

import app.features.FeatureFlag
import app.features.StringFeatureFlag

/** Answers whether a feature is on, and the value of a String feature, for this install. */
interface FeatureResolver {

    fun isEnabled(featureConfig: FeatureFlag): Boolean

    fun getString(featureConfig: StringFeatureFlag): String

    fun shouldShowUserRecommendations(): Boolean

    fun hasRemoteConfigValue(): Boolean

    fun isWorkPreferencesSectionEnabled(): Boolean

    fun isEnglishOrGermanLocale(): Boolean

    fun isSpecialApplyButtonEnabled(specialApplyButtonSupported: Boolean): Boolean

    fun isSocialLoginEnabled(): Boolean
}
