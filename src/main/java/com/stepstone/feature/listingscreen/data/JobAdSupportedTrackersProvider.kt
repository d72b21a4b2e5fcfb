/*
 * Supplies a tracker catalog whose tracking flag is read from the feature resolver's global job-ad
 * tracking flag.
 */
package com.stepstone.feature.listingscreen.data

import javax.inject.Inject
import app.contracts.FeatureResolver
import trackers.TrackerCatalog
import app.features.FeatureFlag

class JobAdSupportedTrackersProvider @Inject constructor(
    private val featureResolver: FeatureResolver
) : TrackerCatalog() {
    override fun getTrackingFlag() = featureResolver.getFlagValue(FeatureFlag.GLOBAL_TRACKING_JOB_AD)
}
