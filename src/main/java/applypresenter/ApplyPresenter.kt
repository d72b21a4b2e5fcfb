package applypresenter

import app.models.ApplyStatusModel
import com.stepstone.base.common.entrypoint.SCApplyData
import mvp.BasePresenter2

/**
 * Drives the apply sheet (ApplyActivity): keeps the application's status for the job being
 * applied to, tells the view when the apply is completed or pending, and stores the status when
 * the sheet closes.
 */
interface ApplyPresenter : BasePresenter2<ApplyView> {

    /** Starts the flow for [jobId]: the status already stored for it becomes the current one. */
    fun initialize(jobId: String)

    /** Makes [applyStatus] the current status of [jobId]; a null status is looked up in the store. */
    fun updateStatus(jobId: String, applyStatus: ApplyStatusModel?)

    /** Stops the work still running for the apply (status look-ups and saves). */
    fun cancelApply()

    /** Stores the status [applyData] carries; when that fails, it is kept as the data to retry. */
    fun saveApplyStatus(applyData: SCApplyData)

    /** Saves [retryData] for [jobId] once more. */
    fun retryApply(jobId: String, retryData: ApplyStatusModel)

    /** The current status, null while none is known. */
    fun getStatus(): ApplyStatusModel?

    /** The screen was recreated: the status [applyData] carries is shown again. */
    fun onOrientationChanged(applyData: SCApplyData)
}
