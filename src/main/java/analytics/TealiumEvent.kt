package analytics

/** An event for the tag manager: its name and the data layer values sent with it. */
data class TealiumEvent(
    val name: String,
    val data: Map<String, String> = emptyMap()
)
