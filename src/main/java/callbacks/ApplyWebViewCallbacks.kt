package callbacks

import app.models.ApplyStatusModel

/** What the web apply page reports through the JavaScript bridge. */
interface ApplyWebViewCallbacks {

    fun onApplyStatusReceived(applyStatusModel: ApplyStatusModel, applyTrackingToken: String?)

    fun onApplySubmitted(applyTrackingToken: String?)

    fun onApplyCompleted(applyStatusModel: ApplyStatusModel?, applyErrorDescription: String?)

    fun onRetryClicked()
}
