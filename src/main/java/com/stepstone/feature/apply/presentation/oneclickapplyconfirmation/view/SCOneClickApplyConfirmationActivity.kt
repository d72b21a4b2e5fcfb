/*
 * Shows the one-click apply confirmation with two exits, and each exit starts another screen and
 * then finishes this one. newIntent is the only way in. It stores the tracking code, listing id
 * and user id as extras. The activity reads back only the listing id, and only when the view-job
 * button is tapped.
 */
package com.stepstone.feature.apply.presentation.oneclickapplyconfirmation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.stepstone.base.common.activity.SCActivity
import navigation.DiscoverNavigationHandler
import navigation.HomeIntentFactory
import resources.R
import toothpick.ktp.delegate.inject

/**
 * Extra keys written by newIntent. LISTING_ID_EXTRA is also the key that the listingId property
 * reads, so a rename must change both sides.
 */
private const val TRACKING_CODE_EXTRA = "trackingCode"
private const val LISTING_ID_EXTRA = "listingId"
private const val USER_ID_EXTRA = "userId"

/**
 * Confirms that a one-click apply link has sent the application. From here the user opens the job
 * applied to, or goes on to the home screen.
 */
class SCOneClickApplyConfirmationActivity : SCActivity() {

    private val listingIntentFactory: DiscoverNavigationHandler by inject()
    private val homeIntentFactory: HomeIntentFactory by inject()

    /**
     * Lazy, so it is read on the first tap of the view-job button. An intent without the listing
     * id throws IllegalArgumentException at that tap, not when the activity starts.
     */
    private val listingId: String by lazy {
        requireNotNull(intent.getStringExtra(LISTING_ID_EXTRA)) { "Value for key '$LISTING_ID_EXTRA' was null" }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sc_activity_one_click_apply_confirmation)
        findViewById<View>(R.id.sc_one_click_apply_view_job_button).setOnClickListener {
            startActivity(listingIntentFactory.createListingIntent(listingId))
            // Finishing right after starting the next screen takes the confirmation off the back
            // stack, so Back does not return to it. The done button does the same.
            finish()
        }
        findViewById<View>(R.id.sc_one_click_apply_done_button).setOnClickListener {
            startActivity(homeIntentFactory.createHomeIntent(this))
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context, trackingCode: String, listingId: String, userId: String): Intent =
            Intent(context, SCOneClickApplyConfirmationActivity::class.java)
                .putExtra(TRACKING_CODE_EXTRA, trackingCode)
                .putExtra(LISTING_ID_EXTRA, listingId)
                .putExtra(USER_ID_EXTRA, userId)
    }
}
