package com.stepstone.base.domain.interactor

import android.text.format.DateUtils
import com.stepstone.base.core.common.os.SCDateProvider
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Maybe
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.SingleUseCase
import toothpick.InjectConstructor
import app.repository.TrackingIdRepository

/**
 * Emits the stored CID only while it is less than a week old; otherwise completes empty.
 */
@InjectConstructor
class GetLatestNotExpiredCidValueUseCase(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread,
        rxFactory: SCRxFactory,
        private val userEventRepository: TrackingIdRepository,
        private val dateProvider: SCDateProvider
) : SingleUseCase<String, Unit>(threadExecutor, postExecutionThread, rxFactory) {

    public override fun buildUseCaseSingle(params: Unit?): Maybe<String> {
        return userEventRepository
                .observeCid()
                // a CID expires one week after it was recorded
                .filter { it.second + DateUtils.DAY_IN_MILLIS * 7 >= dateProvider.currentTimeMillis() }
                .map { it.first }
    }

}
