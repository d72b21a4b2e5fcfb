/*
 * Supplies the tracking profile name for ProfileSupportedTrackersProvider by reading a string
 * feature flag.
 */
package com.stepstone.installed.harmonizedappadapters.tracking

import az.ProfileSupportedTrackersProvider
import javax.inject.Inject
import app.contracts.FeatureResolver
import app.features.StringFeatureFlag as FeatureFlag2

class ProfileSupportedTrackersProviderImpl @Inject constructor(
    private val featureResolver: FeatureResolver
) : ProfileSupportedTrackersProvider() {

    /**
     * The value is not cached, so each call asks the resolver again and a changed flag shows up on
     * the next read.
     */
    override fun getTrackingProfile(): String = featureResolver.getString(FeatureFlag2.GLOBAL_TRACKING_PROFILE)
}
