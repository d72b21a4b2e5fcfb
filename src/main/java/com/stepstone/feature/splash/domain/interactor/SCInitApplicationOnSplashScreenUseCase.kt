/*
 * Runs application initialization for the splash screen and emits whether the onboarding feature
 * flag is enabled, read only once initialization completes. The start time is taken when the
 * Single is built, and the result is then held back so the whole wait lasts at least 1000 ms. A
 * null params yields an IllegalArgumentException error instead of initializing.
 */
package com.stepstone.feature.splash.domain.interactor

import android.annotation.SuppressLint
import com.stepstone.base.core.common.os.SCDateProvider
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import kotlin.math.max
import executor.PostExecutionThread
import executor.ThreadExecutor
import usecase.SingleUseCase2
import toothpick.InjectConstructor
import app.contracts.InitializationParams as InitApplicationParams
import app.contracts.ApplicationInitializerService
import app.contracts.FeatureResolver
import app.features.FeatureFlag

@InjectConstructor
class SCInitApplicationOnSplashScreenUseCase(
    private val applicationInitializerService: ApplicationInitializerService,
    private val featureResolver: FeatureResolver,
    private val dateProvider: SCDateProvider,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory
) : SingleUseCase2<Boolean, InitApplicationParams>(threadExecutor, postExecutionThread, rxFactory) {

    @SuppressLint("CheckResult")
    override fun buildUseCaseObservable(params: InitApplicationParams?): Single<Boolean> = if (params != null) {
        // Captured when the Single is built, not when it is subscribed, so any time between
        // building and subscribing counts toward the 1000 ms.
        val startTime = dateProvider.currentTimeMillis()
        applicationInitializerService.initialize(params)
            .toSingle { featureResolver.isEnabled(FeatureFlag.SHOW_ONBOARDING) }
            .flatMap {
                // The remaining delay is computed only after initialization finishes: if it took
                // 300 ms the flag value is delayed by 700 ms, and if it took 1500 ms max(-500, 0)
                // gives no delay.
                Single
                    .just(it)
                    .delay(remainingSplashDelay(startTime), TimeUnit.MILLISECONDS)
            }
    } else {
        Single.error(IllegalArgumentException("Params shouldn't be null."))
    }

    // Keeps the splash screen visible for at least one second in total.
    private fun remainingSplashDelay(startTime: Long): Long =
        max(1000 - (dateProvider.currentTimeMillis() - startTime), 0L)
}
