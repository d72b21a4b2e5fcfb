/*
 * Turns raw orientation readings for one device axis into a filtered Float stream. A new reading
 * is kept only when its magnitude differs from the last kept value by at least 0.5. Repeats of the
 * kept value are dropped, and at most one value passes per 60 ms window.
 */
package com.stepstone.feature.resultlist.domain

import executor.PostExecutionThread
import executor.ThreadExecutor
import app.resultlist.DeviceAxis
import usecase.ObservableUseCase
import com.stepstone.base.util.rx.SCRxFactory
import com.stepstone.feature.resultlist.data.DeviceOrientationRepository
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import toothpick.InjectConstructor

/**
 * Returns a stream of specified device orientation axis. <br>
 */
@InjectConstructor
class GetDeviceAxisOrientationUseCase(
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    threadExecutor: ThreadExecutor,
    private val deviceOrientationRepository: DeviceOrientationRepository
) : ObservableUseCase<Float, GetDeviceAxisOrientationUseCase.DeviceAxisParams>(
    threadExecutor,
    postExecutionThread,
    rxFactory
) {
    /**
     * A null params yields an error Observable. Without a seed, scan emits the first reading
     * unchanged. After that, distinctUntilChanged hides each step where pickAxisValue kept the
     * previous value.
     */
    override fun buildUseCaseObservable(params: DeviceAxisParams?): Observable<Float> = params?.axis?.let {
        deviceOrientationRepository.observeOrientation(it)
            .scan(::pickAxisValue)
            .distinctUntilChanged()
            .throttleFirst(THROTTLING_WINDOW, TimeUnit.MILLISECONDS)
    } ?: Observable.error(IllegalArgumentException("Params must be provided!"))

    /**
     * Only magnitudes are compared. Prev 0.2 and current -0.8 differ by 0.6, so -0.8 is kept. Prev
     * 0.3 and current -0.3 differ by 0, so 0.3 stays.
     */
    private fun pickAxisValue(prevAxisValue: Float, currentAxisValue: Float) = when {
        hasLimitDifference(prevAxisValue, currentAxisValue) -> currentAxisValue
        else -> prevAxisValue
    }

    private fun hasLimitDifference(prevAxisValue: Float, currentAxisValue: Float) =
        Math.abs(Math.abs(prevAxisValue) - Math.abs(currentAxisValue)) >= LIMIT_DIFFERENCE

    class DeviceAxisParams(val axis: DeviceAxis)
    companion object {
        /**
         * throttleFirst passes the first value of each 60 ms window and drops the rest.
         */
        private const val THROTTLING_WINDOW = 60L
        private const val LIMIT_DIFFERENCE = 0.5
    }
}
