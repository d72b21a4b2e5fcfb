package com.stepstone.base.common.entrypoint

import android.os.Parcelable
import app.analytics.ScreenCallback
import app.models.Listing

/**
 * How a job offer is applied to, with the apply data the flow carries. Each apply method is a
 * subclass (web, native, ATSI, unsupported) that is parcelled into the apply screen's intent.
 */
abstract class SCApplyTypeDetails(
    private val details: SCApplyData
) : Parcelable {

    /** The data of the job being applied to. */
    open fun applyData(): SCApplyData = details

    /** The apply method's id as tracking reports it. */
    abstract fun applyTypeId(): Int

    /** True when the apply form is hosted by the app's own site. */
    abstract fun isInternal(): Boolean

    /** The job applied to: as the job ad handed it over, else known by its id alone. */
    val listing: Listing
        get() = applyData().listing ?: Listing(applyData().jobId)

    /** The app's form is followed by another step (the employer's own form). */
    open val isMultiStep = false

    /** After an application the app's own success screen follows (forms of the app's own). */
    val isSuccessScreenEnabled: Boolean
        get() = isInternal()

    /** An application sent without its status stored still ends on the success screen: as [isSuccessScreenEnabled]. */
    fun isEligible(): Boolean = isSuccessScreenEnabled

    /** The search and listing tracking info that the success screen reports; none of this version's apply types carries one. */
    open val onSuccess: ScreenCallback?
        get() = null
}
