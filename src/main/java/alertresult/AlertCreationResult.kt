package alertresult

import app.alerts.model.EmailAlertModel
import com.stepstone.base.domain.model.AlertSource

/** How creating a job alert ended: created (from [source]) or not created. */
sealed class AlertCreationResult {

    class Created(val source: AlertSource, val alert: EmailAlertModel) : AlertCreationResult()

    object NotCreated : AlertCreationResult()
}
