package app.alerts

import usecase.SyncUseCase

/**
 * Both type arguments are Unit.
 */
interface SavedSearchAlertStore : SyncUseCase<Unit, Unit>
