/*
 * A SyncUseCase that yields a Boolean and takes Unit, aliased as UseCaseParams, as its parameter.
 */
package app.alerts.model

import kotlin.Unit as UseCaseParams
import usecase.SyncUseCase

interface BooleanRequestHandler : SyncUseCase<Boolean, UseCaseParams>
