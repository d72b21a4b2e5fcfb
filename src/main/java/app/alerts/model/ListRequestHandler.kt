package app.alerts.model

import app.alerts.items.AlertListItem
import kotlin.Unit as UseCaseParams
import io.reactivex.Single
import usecase.ListResultHandler

/**
 * Results are narrowed to EmailAlertItem, not any AlertListItem.
 */
interface ListRequestHandler : ListResultHandler<List<AlertListItem.EmailAlertItem>, UseCaseParams> {

    // The Single that execute() would run, for callers that combine it with other sources
    fun buildUseCaseObservable(params: UseCaseParams?): Single<List<AlertListItem.EmailAlertItem>>
}
