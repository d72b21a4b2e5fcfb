package app.alerts.model

import com.stepstone.base.domain.model.SCAlertModel
import usecase.SaveAttachmentsExtensions

/**
 * Same parameterisation as AlertModelCallback, yet a separate, non-interchangeable type.
 */
interface AlertModelListener : SaveAttachmentsExtensions<SCAlertModel>
