package com.stepstone.base.network.request.parameterprovider

import com.stepstone.base.util.UriBuilder

/**
 * Adds the parameters a listing request carries besides its id.
 */
interface SCListingParameterProvider {
    fun addParameters(uriBuilder: UriBuilder)
}
