/*
 * Shows the success screen after an application by filling two text views. Each text comes from a
 * title or subtitle extra given by the caller, or, when that extra is absent, from a formatted
 * string built from the serialized Listing or the document count. The two createIntent overloads
 * choose the path: the first passes a document count and a job application id, the second passes
 * ready-made texts. The close button only finishes the activity.
 */
package com.stepstone.feature.apply.presentation.success.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.analytics.ScreenCallback
import app.models.Listing
import com.stepstone.base.common.activity.SCActivity
import resources.R

/**
 * Extra keys written by the createIntent overloads. TITLE_EXTRA and SUBTITLE_EXTRA are set only by
 * the text overload, and their presence is what switches onCreate to the given texts.
 */
private const val LISTING_EXTRA = "listing"
private const val NUMBER_OF_DOCUMENTS_EXTRA = "numberOfDocuments"
private const val JOB_APPLICATION_EXTRA = "jobApplication"
private const val TRACKING_INFO_EXTRA = "trackingInfo"
private const val TITLE_EXTRA = "title"
private const val SUBTITLE_EXTRA = "subtitle"

/**
 * Shown once an application is sent: which job and company it went to and how many documents it
 * carried. Closing it returns to the screen the apply started from.
 */
class ApplySuccessActivity : SCActivity() {

    /**
     * Lazy, so it is deserialized only when no title extra is present and the fallback job text
     * needs it. A missing extra, or one that is not a Listing, throws IllegalArgumentException at
     * that point.
     */
    private val listing: Listing by lazy {
        requireNotNull(intent.getSerializableExtra(LISTING_EXTRA) as? Listing) { "Value for key '$LISTING_EXTRA' was null" }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sc_activity_apply_success)
        // The caller's title wins. Otherwise the listing's title and company name are formatted
        // into the resource string.
        findViewById<TextView>(R.id.sc_apply_success_job).text = intent.getStringExtra(TITLE_EXTRA)
            ?: getString(R.string.sc_apply_success_job, listing.title, listing.companyName)
        // Without a subtitle, the document count is formatted into the string. The count travels
        // as a String, and a missing count becomes an empty string rather than null.
        findViewById<TextView>(R.id.sc_apply_success_documents).text = intent.getStringExtra(SUBTITLE_EXTRA)
            ?: getString(R.string.sc_apply_success_documents, intent.getStringExtra(NUMBER_OF_DOCUMENTS_EXTRA).orEmpty())
        findViewById<View>(R.id.sc_apply_success_close_button).setOnClickListener { finish() }
    }

    companion object {
        /**
         * Builds the intent for the count-based screen. No title or subtitle extras are set, so
         * onCreate builds both texts from the listing and numberOfDocuments.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            listingModel: Listing,
            numberOfDocuments: String,
            jobApplicationId: String?,
            searchAndListingTrackingInfo: ScreenCallback?
        ): Intent = Intent(context, ApplySuccessActivity::class.java)
            .putExtra(LISTING_EXTRA, listingModel)
            .putExtra(NUMBER_OF_DOCUMENTS_EXTRA, numberOfDocuments)
            .putExtra(JOB_APPLICATION_EXTRA, jobApplicationId)
            .putExtra(TRACKING_INFO_EXTRA, searchAndListingTrackingInfo)

        /** The success screen of an application that says what went with it itself ([title], [subtitle]). */
        @JvmStatic
        @JvmName("createIntentWithTexts")
        fun createIntent(
            context: Context,
            listingModel: Listing,
            title: String,
            subtitle: String,
            searchAndListingTrackingInfo: ScreenCallback?
        ): Intent = Intent(context, ApplySuccessActivity::class.java)
            .putExtra(LISTING_EXTRA, listingModel)
            .putExtra(TITLE_EXTRA, title)
            .putExtra(SUBTITLE_EXTRA, subtitle)
            .putExtra(TRACKING_INFO_EXTRA, searchAndListingTrackingInfo)
    }
}
