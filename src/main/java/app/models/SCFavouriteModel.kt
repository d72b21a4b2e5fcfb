/*
 * Serializable favourite listing record in which every field is nullable.
 */
package app.models

import java.io.Serializable

data class SCFavouriteModel(val id: Int?, val listingServerId: String?, val status: FavouriteStatus?, val countryCode: String?) : Serializable
