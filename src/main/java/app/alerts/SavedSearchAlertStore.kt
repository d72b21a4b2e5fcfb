package app.alerts

import common.Unit
import usecase.SyncUseCase

/**
 * Both type arguments are common.Unit, not kotlin.Unit, because of the import.
 */
interface SavedSearchAlertStore : SyncUseCase<Unit, Unit>
