package applypresenter

import app.models.ApplyStatusModel

/** The apply sheet as its [ApplyPresenter] sees it. */
interface ApplyView {

    /** The application is finished: the sheet closes with the status as its result. */
    fun onApplyCompleted(applyStatusModel: ApplyStatusModel)

    /** The application was started but is not finished yet: the sheet stays open. */
    fun onApplyPending(applyStatusModel: ApplyStatusModel)
}
