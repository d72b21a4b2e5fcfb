package app.alerts.model

import params.UseCaseParams
import usecase.SyncUseCase

/**
 * Binds SyncUseCase's type arguments to Boolean and UseCaseParams.
 */
interface BooleanRequestHandler : SyncUseCase<Boolean, UseCaseParams>
