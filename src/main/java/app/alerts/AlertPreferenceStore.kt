/*
 * Declares a SyncUseCase with Unit as both input and output, adding no members.
 */
package app.alerts

import usecase.SyncUseCase

interface AlertPreferenceStore : SyncUseCase<Unit, Unit>
