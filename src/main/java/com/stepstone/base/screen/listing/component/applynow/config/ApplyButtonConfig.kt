/*
 * Decides what the listing's apply button shows. The label resource comes from an experiment, and
 * the text, icon and enabled state come from the apply status, apply type and feature flags.
 * ApplyButtonPropertiesCreator builds the properties, and the applied-date case wins whenever the
 * status is finished and carries an applied date. Subclasses opt into the special letter-icon
 * button by overriding isSpecialApplyButtonAllowed.
 */
package com.stepstone.base.screen.listing.component.applynow.config

import applybutton.ApplyButtonProperties

import android.app.Application

import resources.R

import app.contracts.FeatureResolver

import app.features.FeatureFlag

import app.models.ApplyStatusModel
import app.models.ApplyType

import com.stepstone.base.util.experiment.listing.ListingInterestedExperiment

import toothpick.InjectConstructor

@InjectConstructor
open class ApplyButtonConfig(private val application: Application,
                                        private val featureResolver: FeatureResolver,
                                        private val listingInterestedExperiment: ListingInterestedExperiment,
                                        private val applyButtonPropertiesProvider: ApplyButtonPropertiesCreator) {

    /**
     * This is recomputed on every read, so a change in the experiment's active state takes effect
     * on the next access.
     */
    val applyButtonTextResId: Int
        get() = if (listingInterestedExperiment.isActive()) {
            R.string.listing_bottom_sheet_apply_button_interested
        } else {
            R.string.listing_apply_button_text
        }

    fun getApplyButtonProperties(applyStatus: ApplyStatusModel?, defaultText: String): ApplyButtonProperties {
        val dateApplied = applyStatus?.dateApplied
        // All four checks must pass to get the dated form, and this method always makes that
        // button disabled. Any other status falls back to plain default text.
        return if (applyStatus != null && applyStatus.isFinished() && dateApplied != null && applyStatus.isDateApplied()) {
            applyButtonPropertiesProvider.createAppliedDateProperties(dateApplied.toLong(), false)
        } else {
            applyButtonPropertiesProvider.createTextProperties(defaultText)
        }
    }

    fun getApplyButtonPropertiesForType(applyStatus: ApplyStatusModel?, applyType: ApplyType?,
                                        defaultText: String, isApplicationResultKnown: Boolean): ApplyButtonProperties {
        val dateApplied = applyStatus?.dateApplied
        return when {
            // The branches are tried in order, so a finished, dated application takes priority
            // over the special button. The dated button stays enabled only while the application
            // result is not known.
            applyStatus != null && applyStatus.isFinished() && dateApplied != null && applyStatus.isDateApplied() ->
                applyButtonPropertiesProvider.createAppliedDateProperties(dateApplied.toLong(), !isApplicationResultKnown)
            isSpecialApplyButtonShown(applyType) -> applyButtonPropertiesProvider.createLetterProperties(defaultText)
            else -> applyButtonPropertiesProvider.createTextProperties(defaultText)
        }
    }

    fun isSpecialApplyButtonShown(applyType: ApplyType?): Boolean {
        // The special button needs both the subclass allowance and the feature flag. Since the
        // base class returns false, this is always false unless a subclass overrides it.
        return isSpecialApplyButtonAllowed(applyType) && featureResolver.isEnabled(FeatureFlag.SHOW_LISTING_SPECIAL_APPLY_BUTTON)
    }

    protected open fun isSpecialApplyButtonAllowed(applyType: ApplyType?): Boolean {
        return false
    }

    fun isSpecialApplyButtonFeatureEnabled(isSpecialApplyButtonSupported: Boolean): Boolean {
        return featureResolver.isSpecialApplyButtonEnabled(isSpecialApplyButtonSupported)
    }
}
