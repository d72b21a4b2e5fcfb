package app.alerts.model

import com.stepstone.base.domain.model.SCAlertModel
import usecase.SaveAttachmentsExtensions

/**
 * Fixes SaveAttachmentsExtensions to SCAlertModel under its own type name.
 */
interface AlertModelCallback : SaveAttachmentsExtensions<SCAlertModel>
