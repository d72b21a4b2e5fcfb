/*
 * Hidden from inflation until show is called, the bar keeps the fragment and listing from bind and
 * reads them in refresh and performApply. Touches reach a gesture detector only while the bar is
 * enabled, and setApplyNowEnabled also dims it. performAction maps the action types to
 * performApply, which gives up without a bound fragment or listing, or when the listing is
 * applied. The listing's apply type picks the apply details handed to the injected intent factory.
 */
package com.stepstone.base.core.singlelisting.presentation.view.widget.applynow

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.analytics.ScreenCallback
import app.applynow.ApplyNowGestureListener
import app.models.ApplyType
import app.models.Listing
import callbacks.ListingScreenCallbacks
import com.stepstone.base.common.entrypoint.SCApplyData
import com.stepstone.base.common.entrypoint.SCApplyTypeDetails
import com.stepstone.base.common.entrypoint.SCNativeApplyTypeDetails
import com.stepstone.base.common.entrypoint.SCScreenEntryPoint
import com.stepstone.base.common.entrypoint.SCWebApplyTypeDetails
import hints.ContextualHintsListener
import injection.ScopedInjector
import com.stepstone.base.util.hints.SCContextualHintsUtil
import navigation.ApplyNowIntentFactory
import requestcodes.RequestCodes
import resources.R

/**
 * The apply-now bar at the bottom of a job ad. A tap, long press or upward swipe starts the apply
 * flow of the bound listing for a result (RequestCodes.APPLY_NOW) from the bound fragment; an
 * applied listing shows the "applied" label and starts nothing.
 */
class BottomApplyNowComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val label: TextView
    /**
     * Built with this bar; showContextualHint uses it to simulate a tap.
     */
    private val gestureListener = ApplyNowGestureListener(this)
    private val gestureDetector = GestureDetector(context, gestureListener)

    /**
     * Null until bind; performApply does nothing while either field is null.
     */
    private var fragment: Fragment? = null
    private var listing: Listing? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.sc_component_bottom_apply_now, this, true)
        label = findViewById(R.id.sc_apply_now_label)
        // Hidden until show is called.
        visibility = View.GONE
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: android.view.MotionEvent): Boolean =
        isEnabled && gestureDetector.onTouchEvent(event)

    fun bind(
        fragment: Fragment,
        listing: Listing,
        recommendationsOptions: ScreenCallback?,
        entryPoint: SCScreenEntryPoint?,
        container: ListingScreenCallbacks
    ) {
        this.fragment = fragment
        // Only the fragment and listing are kept; the label is updated at once.
        this.listing = listing
        refresh()
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun setApplyNowEnabled(enabled: Boolean) {
        isEnabled = enabled
        // A disabled bar shows at half opacity.
        alpha = if (enabled) 1f else DISABLED_ALPHA
    }

    /** Shows the label matching the bound listing's apply state. */
    fun refresh() {
        val applied = listing?.isApplyActive() == true
        label.setText(if (applied) R.string.sc_apply_now_applied else R.string.listing_apply_now)
    }

    /** 1: tap or long press, 2: upward swipe; both apply. */
    fun performAction(actionType: Int) {
        // Any other action type does nothing.
        if (actionType == ACTION_TAP || actionType == ACTION_SWIPE_UP) performApply()
    }

    fun performApply() {
        val host = fragment ?: return
        val current = listing ?: return
        // An applied listing starts nothing, even when the bar is enabled.
        if (current.isApplyActive()) return
        val intent = ScopedInjector.get(ApplyNowIntentFactory::class.java)
            .createApplyIntent(context, applyTypeDetails(current), false)
        // Started from the fragment, so the result arrives in that fragment's onActivityResult.
        host.startActivityForResult(intent, RequestCodes.APPLY_NOW)
    }

    fun showContextualHint(activity: Activity, contextualHintsUtil: SCContextualHintsUtil) {
        // No hint is shown for a hidden bar.
        if (visibility != View.VISIBLE) return
        contextualHintsUtil.showHint(activity, this, object : ContextualHintsListener {
            override fun onHintShown() = Unit

            // A tap on the hint counts as a tap on the button.
            override fun onHintClicked() {
                gestureListener.simulateTap()
            }

            override fun onHintDismissed() = Unit
        }, R.string.sc_apply_now_hint)
    }

    private fun applyTypeDetails(listing: Listing): SCApplyTypeDetails {
        // The ad's url serves as both of the job's urls, and the listing itself goes along in the
        // apply data.
        val applyData = SCApplyData(listing.serverId, SCApplyData.Job(listing.url, listing.url)).also { it.listing = listing }
        // The three internal apply types all get internal web details, and native apply gets its
        // own details.
        return when (listing.applyType) {
            ApplyType.INTERNAL, ApplyType.INTERNAL_OFFLINE, ApplyType.INTERNAL_BROWSER -> SCWebApplyTypeDetails.Internal(applyData)
            ApplyType.NATIVE -> SCNativeApplyTypeDetails(applyData)
            // Other apply types open the ad's own apply page.
            else -> SCWebApplyTypeDetails.External(applyData)
        }
    }

    private companion object {
        const val ACTION_TAP = 1
        const val ACTION_SWIPE_UP = 2
        const val DISABLED_ALPHA = 0.5f
    }
}
