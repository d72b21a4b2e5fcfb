/*
 * Hands apply-flow intent building to the target activities' own factories. The apply sheet comes
 * from ApplyActivity.IntentBuilder, and the one-click-apply confirmation comes from
 * SCOneClickApplyConfirmationActivity.newIntent. No extras are added here, so those builders
 * define the extra keys and their layout.
 */
package com.stepstone.installed.presentation

import android.content.Context
import android.content.Intent
import com.stepstone.base.common.entrypoint.SCApplyTypeDetails
import com.stepstone.feature.apply.presentation.bottomsheet.view.ApplyActivity
import com.stepstone.feature.apply.presentation.oneclickapplyconfirmation.view.SCOneClickApplyConfirmationActivity
import navigation.ApplyNowIntentFactory
import toothpick.InjectConstructor

@InjectConstructor
internal class SCApplyNowIntentFactoryImpl : ApplyNowIntentFactory {
    override fun createApplyIntent(
        context: Context,
        applyTypeDetails: SCApplyTypeDetails,
        screeningQuestionsAvailable: Boolean
    ): Intent = ApplyActivity.IntentBuilder.newIntent(context, applyTypeDetails, screeningQuestionsAvailable)

    override fun createOneClickApplyConfirmationIntent(
        context: Context,
        trackingCode: String,
        listingId: String,
        userId: String
    ): Intent = SCOneClickApplyConfirmationActivity.newIntent(context, trackingCode, listingId, userId)
}
