package contract

import app.models.ApplyStatusModel

/** The embedded apply form as its [ApplyEmbeddedPresenter] sees it. */
interface ApplyEmbeddedView {

    fun updateApplyStatus(applyStatusModel: ApplyStatusModel, jobApplicationId: String?)

    fun showApplyStatus(applyStatusModel: ApplyStatusModel, jobApplicationId: String?)

    fun showStatusError(jobApplicationId: String?)
}
