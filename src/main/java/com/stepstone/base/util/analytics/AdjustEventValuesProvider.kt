package com.stepstone.base.util.analytics

/**
 * Adjust event tokens of one market. A market that doesn't report an event to Adjust keeps the
 * default, no token.
 */
interface AdjustEventValuesProvider {
    fun landingPageCountryEvent(): String
    fun landingPageDetailsCountryEvent(): String
    fun autoLoginClickEvent(): String
    fun autoLoginClickSuccessEvent(): String
    fun autoLoginClickFailureEvent(): String
    fun apiSaveToFavoritesClickEvent(): String
    fun apiSaveToFavoritesSuccessEvent(): String
    fun apiSaveToFavoritesFailureEvent(): String
    fun apiRemoveFavoriteOfferClickEvent(): String
    fun apiRemoveFromFavoritesSuccessEvent(): String

    /** The token of the share event. */
    val eventToken: String? get() = null

    fun applyFlowEndedEvent(): String? = null

    /** The token of a confirmed application to a job ad. */
    fun applicationConfirmedEvent(): String? = null

    /** The token of a step of the embedded apply form being opened. */
    fun applyOpenEvent(): String? = null

    fun getCallbackParameters(): Map<String, String> = emptyMap()
}
