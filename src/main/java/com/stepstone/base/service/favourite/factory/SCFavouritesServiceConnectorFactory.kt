package com.stepstone.base.service.favourite.factory

import android.content.Context
import com.stepstone.base.service.favourite.FavouritesConnector
import toothpick.InjectConstructor

/** Makes a new, unbound connector to the favourites service for each call. */
@InjectConstructor
class SCFavouritesServiceConnectorFactory {

    fun create(context: Context): FavouritesConnector = FavouritesConnector(context)
}
