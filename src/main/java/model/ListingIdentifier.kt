package model

import java.io.Serializable

/** A job ad as both the local database ([localId]) and the server ([serverId]) know it. */
data class ListingIdentifier(val localId: String, val serverId: String) : Serializable
