package app.models

/** A recent search as the app shows it: its stored row [id], how often it was run and when last. */
data class RecentSearch(
    val count: Int,
    val timestamp: Long,
    val countryCode: String,
    val id: Int = 0
)
