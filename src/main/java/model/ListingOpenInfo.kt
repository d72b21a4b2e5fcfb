package model

/** A job ad's web address to open, and whether the ad is new to the user. */
data class ListingOpenInfo(val url: String, val isNew: Boolean)
