/*
 * Logs out by removing the favourites linked to the stored notification id, through a binder from
 * the favourites factory. Errors from creating the binder or from the removal are dropped, so the
 * Completable completes instead of failing.
 */
package com.stepstone.base.data.repository

import com.stepstone.base.service.favourite.SCFavouritesBinderFactory
import io.reactivex.Completable
import app.repository.LogoutUseCase
import app.repository.PreferencesStore
import toothpick.InjectConstructor

@InjectConstructor
class SCFavouritesRemoveRepositoryImpl(
    private val favouritesBinderFactory: SCFavouritesBinderFactory,
    private val preferencesRepository: PreferencesStore
) : LogoutUseCase {

    override fun logout(forceLogOut: Boolean): Completable = favouritesBinderFactory.create().flatMapCompletable { binder ->
        when {
            // A forced logout takes the binder's forced removal path; every other logout uses the
            // normal one.
            forceLogOut -> binder.forceRemoveFavourites(preferencesRepository.getNotificationId())
            else -> binder.removeFavourites(preferencesRepository.getNotificationId())
        }
    }.onErrorComplete()
}
