package com.stepstone.base.core.autocomplete.domain.interactor

import android.annotation.SuppressLint
import android.app.Application
import android.location.Geocoder
import android.location.LocationManager
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Single
import toothpick.InjectConstructor
import usecase.SingleUseCase

/**
 * The name of the city the device was last located in: the newest last-known fix of any provider,
 * turned into a locality by the geocoder. Fails when there is no fix or no city for it.
 */
@InjectConstructor
class SCGetCityNameFromLastKnownLocationUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val application: Application
) : SingleUseCase<String, Unit>(threadExecutor, postExecutionThread, rxFactory) {

    @SuppressLint("MissingPermission")
    override fun buildUseCaseSingle(params: Unit?): Single<String> = Single.fromCallable {
        val locationManager = application.getSystemService(LocationManager::class.java)
        val location = locationManager.getProviders(true)
            .mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
            ?: throw IllegalStateException("no known location")
        @Suppress("DEPRECATION")
        val address = Geocoder(application).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
        address?.locality ?: throw IllegalStateException("no city for the known location")
    }
}
