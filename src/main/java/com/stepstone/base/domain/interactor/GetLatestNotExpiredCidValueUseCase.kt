/*
 * Returns the stored CID value only if it is no more than seven days old, as a Maybe that
 * completes empty once it has expired. The repository gives the value paired with the time it was
 * recorded, and the date provider gives the current time for the comparison.
 */
package com.stepstone.base.domain.interactor

import android.text.format.DateUtils
import com.stepstone.base.core.common.os.SCDateProvider
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Maybe
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.DisposableUseCase
import toothpick.InjectConstructor
import app.repository.TrackingIdRepository

@InjectConstructor
class GetLatestNotExpiredCidValueUseCase(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        rxFactory: SCRxFactory,
        private val userEventRepository: TrackingIdRepository,
        private val dateProvider: SCDateProvider
) : DisposableUseCase(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * The params are ignored. For a CID recorded at 0 ms, 7 × 86,400,000 gives 604,800,000 ms, so
     * it is still returned when the clock reads exactly 604,800,000 and dropped one millisecond
     * later.
     */
    fun buildUseCaseMaybe(params: Unit?): Maybe<String> {
        return userEventRepository
                .getCID()
                // a CID expires one week after it was recorded
                .filter { it.second + DateUtils.DAY_IN_MILLIS * 7 >= dateProvider.currentTimeMillis() }
                .map { it.first }
    }

    /** Runs the use case; exactly one of the callbacks is called: a value, an error, or no value. */
    fun subscribe(params: Unit?, onSuccess: (String) -> Unit, onError: (Throwable) -> Unit, onComplete: () -> Unit) {
        // The subscription is given to addDisposable instead of being returned, so the caller gets
        // no handle to it.
        addDisposable(
            buildUseCaseMaybe(params)
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribe(onSuccess, onError, onComplete)
        )
    }
}
