/*
 * Gives callers the favourites service's binder as an RxJava Single, bound with the application
 * context rather than a screen's context.
 */
package com.stepstone.base.service.favourite

import android.app.Application
import com.stepstone.base.service.SCFavouritesService
import com.stepstone.base.service.SCServiceConnector
import io.reactivex.Single
import toothpick.InjectConstructor

/** Binds [SCFavouritesService] for each subscriber and hands over its binder. */
@InjectConstructor
class SCFavouritesBinderFactory(private val application: Application) {

    /**
     * Nothing is bound until subscription, and each subscription makes its own binding.
     */
    fun create(): Single<SCFavouritesService.FavouritesBinder> =
        SCServiceConnector.bind(application, SCFavouritesService::class.java)
}
