/*
 * Checks Google Play services through GoogleApiAvailability each time the returned Single is
 * subscribed. The result reflects the device at that moment, not when the use case was built.
 */
package com.stepstone.base.domain.interactor

import android.app.Application
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Single
import javax.inject.Inject
import usecase.SingleUseCase2

/**
 * Succeeds when Google Play services are usable on this device (push alerts need them); fails
 * with GooglePlayServicesNotAvailableException carrying the availability code otherwise.
 */
class CheckIfGooglePlayServicesIsAvailableUseCase @Inject constructor(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val application: Application
) : SingleUseCase2<Unit, Unit>(threadExecutor, postExecutionThread, rxFactory) {

    override fun buildUseCaseObservable(params: Unit?): Single<Unit> = Single.fromCallable {
        // ConnectionResult.SUCCESS is the only code treated as usable. Any other code, such as one
        // for missing or outdated services, is thrown inside fromCallable and reaches subscribers
        // as an error.
        val code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(application)
        if (code != ConnectionResult.SUCCESS) throw GooglePlayServicesNotAvailableException(code)
    }
}
