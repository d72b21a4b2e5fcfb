package com.stepstone.feature.apply.domain.interactor

import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import toothpick.InjectConstructor

/**
 * The end of the harmonised apply flow, shared app-wide: the apply complete screen reports it when
 * it closes (invoke), the job ad's apply host waits for it (awaitFinished).
 */
@Singleton
@InjectConstructor
class ObserveHarmonizedApplyFinishedUseCase {

    private val finished = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Wakes everyone waiting in [awaitFinished]. */
    suspend operator fun invoke() {
        finished.emit(Unit)
    }

    /** Suspends until the apply flow is next reported finished. */
    suspend fun awaitFinished() {
        finished.first()
    }
}
