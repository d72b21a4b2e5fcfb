package com.stepstone.base.util.experiment.listing

import app.contracts.FeatureResolver
import app.features.FeatureFlag
import toothpick.InjectConstructor

/** Whether the job ad's apply button reads "I'm interested" instead of "Apply". */
@InjectConstructor
class ListingInterestedExperiment(private val featureResolver: FeatureResolver) {

    fun isActive(): Boolean = featureResolver.isEnabled(FeatureFlag.LISTING_INTERESTED_APPLY_BUTTON)
}
