package app.alerts.model

import alertlist.AlertListItem
import kotlin.Unit as UseCaseParams
import usecase.ListResultHandler

/**
 * Results are narrowed to EmailAlertItem, not any AlertListItem.
 */
interface ListRequestHandler : ListResultHandler<List<AlertListItem.EmailAlertItem>, UseCaseParams>
