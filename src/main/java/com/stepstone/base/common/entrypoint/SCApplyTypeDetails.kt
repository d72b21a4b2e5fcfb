package com.stepstone.base.common.entrypoint

import android.os.Parcelable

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
}
