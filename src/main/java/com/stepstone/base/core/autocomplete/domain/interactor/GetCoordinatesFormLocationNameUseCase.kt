/*
 * Looks up a place name with the platform Geocoder and emits the first match's latitude and
 * longitude as a LatLng.
 */
package com.stepstone.base.core.autocomplete.domain.interactor

import android.app.Application
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import com.stepstone.base.util.rx.SCRxFactory
import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Single
import toothpick.InjectConstructor
import usecase.SingleUseCase

/** The coordinates of a place name, as the geocoder finds them; fails when it finds none. */
@InjectConstructor
class GetCoordinatesFormLocationNameUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread,
    rxFactory: SCRxFactory,
    private val application: Application
) : SingleUseCase<LatLng, String>(threadExecutor, postExecutionThread, rxFactory) {

    /**
     * The geocoder call blocks, so it runs in fromCallable at subscription, and a thrown exception
     * becomes the Single's error.
     */
    override fun buildUseCaseSingle(params: String?): Single<LatLng> = Single.fromCallable {
        // A null name is searched as an empty string, and only one result is asked for.
        @Suppress("DEPRECATION")
        val address = Geocoder(application).getFromLocationName(params.orEmpty(), 1)?.firstOrNull()
            ?: throw IllegalArgumentException("no coordinates for '$params'")
        LatLng(address.latitude, address.longitude)
    }
}
