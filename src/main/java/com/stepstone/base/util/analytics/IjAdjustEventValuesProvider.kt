/*
 * Returns fixed Adjust event token strings for landing page country events, auto-login click
 * outcomes and favorites save and remove events, one constant per overridden method. Each call
 * returns the same literal, so the class keeps no state and every instance gives identical values.
 */
package com.stepstone.base.util.analytics

import javax.inject.Singleton

/**
 * Adjust event tokens; events not overridden here use the interface defaults.
 */
@Singleton
class IjAdjustEventValuesProvider : AdjustEventValuesProvider {

    override fun landingPageCountryEvent() = "6prsmi"

    override fun landingPageDetailsCountryEvent(): String = "a4th1h"

    override fun autoLoginClickEvent(): String = "uz9ese"

    override fun autoLoginClickSuccessEvent(): String = "gua8dl"

    override fun autoLoginClickFailureEvent(): String = "4kvm36"

    override fun apiSaveToFavoritesClickEvent(): String = "de6dj6"

    override fun apiSaveToFavoritesSuccessEvent(): String = "enqv9k"

    override fun apiSaveToFavoritesFailureEvent(): String = "ose5lc"

    override fun apiRemoveFavoriteOfferClickEvent(): String = "b3hec8"

    override fun apiRemoveFromFavoritesSuccessEvent(): String = "ffg2i4"

}
