package com.stepstone.base.service.favourite

import android.content.Context
import com.stepstone.base.service.SCFavouritesService
import com.stepstone.base.service.SCServiceConnector

/** One binding of [SCFavouritesService]: connect hands its binder over, disconnect ends it. */
class FavouritesConnector(context: Context) :
    SCServiceConnector<SCFavouritesService.FavouritesBinder>(context, SCFavouritesService::class.java)
