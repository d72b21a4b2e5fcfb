package model

import app.models.ApplyStatusModel

/**
 * A new apply status for one job ad: [appliedAt] is the time of applying in epoch millis (as
 * text), null while the application is still pending.
 */
data class ApplyStatusParams(
    val jobId: String?,
    val appliedAt: String?,
    val applyStatus: String
) {
    fun toApplyStatusModel() = ApplyStatusModel(listingServerId = jobId, dateApplied = appliedAt, state = applyStatus)
}
